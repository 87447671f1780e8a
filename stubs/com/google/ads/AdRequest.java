package com.google.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad request, which cannot be had here.
 */
public class AdRequest {

    public AdRequest() {
    }

    /**
     * Whether this is a test device, one that ads are turned off for; the stand-in knows of none.
     */
    public boolean isTestDevice(Context context) {
        // Always false here, whereas the SDK checks the devices added as test devices.
        return false;
    }
}
