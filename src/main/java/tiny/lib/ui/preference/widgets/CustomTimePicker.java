/*
 * Keeps no value of its own: getValue rebuilds the seconds from three NumberPickers, and setValue
 * splits a count of seconds across them. Minutes and seconds use 0 to 59, while hours keep
 * NumberPicker's default bounds of 0 to 99. setMode only hides pickers, and a hidden picker still
 * counts in getValue. The value survives instance-state saves in a SavedState.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Picks a duration in seconds with hour, minute and second pickers. Mode 0 shows all three,
 * mode 1 hours and minutes, mode 2 minutes and seconds.
 */
public class CustomTimePicker extends LinearLayout {

    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final NumberPicker seconds;

    public CustomTimePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        hours = new NumberPicker(context);
        minutes = new NumberPicker(context);
        minutes.setRange(0, 59);
        seconds = new NumberPicker(context);
        seconds.setRange(0, 59);
        addView(hours);
        addView(minutes);
        addView(seconds);
    }

    public void setValue(long value) {
        // 3725 splits into 1 hour, 2 minutes and 5 seconds. Hours above 99 are clamped by the
        // picker, so 400000 gives 99, 6 and 40 and reads back as 356800.
        hours.setValue((int) (value / 3600));
        minutes.setValue((int) (value / 60 % 60));
        seconds.setValue((int) (value % 60));
    }

    public long getValue() {
        // Multiplies in long, so the total never overflows int arithmetic.
        return hours.getValue() * 3600L + minutes.getValue() * 60L + seconds.getValue();
    }

    public void setMode(int mode) {
        // Any mode other than 1 or 2 shows all three pickers.
        hours.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        seconds.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.value = getValue();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            // Goes through setValue, so the picker bounds apply again.
            setValue(((SavedState) state).value);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class SavedState extends BaseSavedState {
        long value;

        SavedState(Parcel source, byte unused) {
            super(source);
            // Reads the value after the superclass fields, matching writeToParcel.
            value = source.readLong();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(value);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
