/*
 * Vertical layout of a HueRingView over an alpha SeekBar ranging from 0 to 255. Any alpha change,
 * by the user or by code, is reported through changeListener. getColor reads the colour from the
 * ring only, while setColor pushes the colour to the ring and its alpha channel to the bar.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: a hue ring whose centre shows the colour, and an alpha bar under it.
 */
public class AlphaColorPicker extends LinearLayout {

    final HueRingView hueRing;
    final SeekBar alphaBar;
    /**
     * Initialized before the constructor body runs, so it exists when the anonymous bar listener
     * and the ring are created.
     */
    final ChangeListener changeListener = new AlphaProgressListener(this);

    public AlphaColorPicker(Context context) {
        this(context, null);
    }

    public AlphaColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        hueRing = new HueRingView(this, context);
        alphaBar = new SeekBar(context);
        alphaBar.setMax(255);
        alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                changeListener.onChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(hueRing);
        addView(alphaBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getColor() {
        return hueRing.getColor();
    }

    public void setColor(int color) {
        hueRing.setColor(color);
        // For 0x80FF0000 this sets progress 128; if the progress changes, the bar listener fires
        // and changeListener.onChanged runs.
        alphaBar.setProgress(Color.alpha(color));
    }
}
