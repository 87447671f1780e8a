/*
 * Stores a Long count of seconds through the base dialog preference. The dialog holds a label, a
 * TimeSlider and a reset button. Binding loads the stored value into the slider and into
 * pendingTime, and every progress change rewrites the label from the slider's rounded time. A
 * positive close stores that rounded time through setValueIfAllowed. Instance state is saved
 * through newSavedState, which a subclass may override to supply its own SavedState type.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.ui.preference.widgets.TimeSlider;
import unnamed.ResourceIds;

/**
 * Duration preference: a Long number of seconds, picked on a TimeSlider. The dialog's reset
 * button puts the slider back on the time it opened with.
 */
public class MetaTimeSliderPreference extends MetaDialogPreference {

    /**
     * The stored value as of the last bind, that is, the time the dialog opened with.
     */
    Long pendingTime;
    TimeSlider slider;
    TextView label;

    public MetaTimeSliderPreference(Context context) {
        super(context);
    }

    public MetaTimeSliderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaTimeSliderPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Object getDefaultValue() {
        return 0L;
    }

    /**
     * The duration as hours, minutes and seconds, such as "1:05:00".
     */
    CharSequence getLongDisplayValue(long seconds) {
        // Hours do not wrap at a day: 90000 seconds gives 25, 0 and 0, shown as "25:00:00".
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected View createDialogView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        label = new TextView(context);
        slider = new TimeSlider(context);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Fires for changes made in code too, so setTime during binding also refreshes the
                // label; it shows the rounded time, not the raw progress.
                label.setText(getLongDisplayValue(slider.getTime()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        Button reset = new Button(context);
        // The text comes from a string resource id.
        reset.setText(ResourceIds.library_btn_reset);
        reset.setOnClickListener(new TimeSliderClickListener(this));
        layout.addView(label);
        layout.addView(slider);
        layout.addView(reset);
        return layout;
    }

    @Override
    protected void onBindDialogView() {
        pendingTime = getValue();
        slider.setTime(pendingTime);
        // Set here as well, since setProgress reports no change when the progress already equals
        // the new value.
        label.setText(getLongDisplayValue(slider.getTime()));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // The rounded time is what gets stored, so a raw position between steps is never
            // saved.
            setValueIfAllowed(slider.getTime());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = newSavedState(super.onSaveInstanceState());
        // Cast to Long because the value is kept as a Long; getDefaultValue supplies 0L.
        state.time = (Long) getValue();
        return state;
    }

    /**
     * Overridden by MetaNewTimeSliderPreference so that the saved state has that class's type.
     */
    SavedState newSavedState(Parcelable superState) {
        return new SavedState(superState);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            setValue(((SavedState) state).time);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class SavedState extends Preference.BaseSavedState {
        long time;

        public SavedState(Parcel source) {
            super(source);
            // Reads the time after the superclass fields, matching writeToParcel.
            time = source.readLong();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(time);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new TimeSliderSavedStateCreator();
    }
}
