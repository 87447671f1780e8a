package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, which cannot be had here. Loading an ad (一(request))
 * shows a plain placeholder banner with the word "Ad" and tells the listener; stopping (一())
 * clears it and may come at any time, also before a load.
 */
public class AdView extends TextView {

    private u96e8 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void setAdListener(u96e8 listener) {
        this.listener = listener;
    }

    public void 一(u5186 request) {
        setText("Ad");
        setBackgroundColor(0xFFFFD54F);
        if (listener != null) {
            listener.一();
        }
    }

    public void 一() {
        setText("");
        setBackgroundColor(Color.TRANSPARENT);
    }
}
