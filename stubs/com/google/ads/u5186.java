package com.google.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad request, which cannot be had here.
 */
public class u5186 {

    public u5186() {
    }

    /**
     * Whether the device is one that ads are turned off for; the stand-in knows of none.
     */
    public boolean 右(Context context) {
        return false;
    }
}
