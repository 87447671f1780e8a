package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, which cannot be had here. Loading an ad (loadAd) shows a
 * plain placeholder banner with the word "Ad" and tells the listener; stopping (stopLoading) clears
 * it and may come at any time, also before a load.
 */
public class AdView extends TextView {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setBackgroundColor(0xFFFFD54F);
        if (listener != null) {
            // Called at once on the caller's thread, whereas the SDK calls it after a network load
            // completes.
            listener.onReceiveAd();
        }
    }

    public void stopLoading() {
        setText("");
        setBackgroundColor(Color.TRANSPARENT);
    }
}
