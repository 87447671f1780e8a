/*
 * Stores an Integer through the base dialog preference and shows it in the row as a TextView,
 * optionally followed by a suffix. The dialog holds an editable number field above a SeekBar whose
 * progress is the value minus min, and dragging copies min plus progress into the field. Closing
 * with the positive button takes the bar's value, or the typed number clamped to the bounds when
 * the field is visible, and passes it to setValueIfAllowed. The position also survives
 * instance-state saves in its own SavedState.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Integer preference edited with a seek bar from min to max, and optionally a text field. The
 * bounds only limit the dialog: a value set before them is kept.
 */
public class MetaSliderPreference extends MetaDialogPreference {

    private int min;
    private int max = 100;
    /**
     * Used in place of the stored value only while getValue returns null; see getPosition.
     */
    private int defaultPosition;
    private String suffix;
    private boolean editValueVisible;
    // Set in createWidgetView, which runs in the base constructor: no initializer.
    private TextView widgetText;
    private SeekBar seekBar;
    private EditText editText;

    public MetaSliderPreference(Context context) {
        super(context);
    }

    public MetaSliderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaSliderPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Object getDefaultValue() {
        return 0;
    }

    public void setPosition(int position) {
        setValue(position);
    }

    /**
     * Overloads the platform setDefaultValue(Object) rather than calling it, so it only changes
     * the fallback read by getPosition.
     */
    public void setDefaultValue(int value) {
        defaultPosition = value;
    }

    /**
     * Like setMax, read only when the dialog is bound or closed, so a change shows the next time
     * the dialog opens.
     */
    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setWidgetSuffix(String suffix) {
        this.suffix = suffix;
        // Redraws the row at once, unlike the bounds and the edit flag.
        refresh();
    }

    public void setEditValueVisible(boolean visible) {
        editValueVisible = visible;
    }

    private int getPosition() {
        Integer value = getValue();
        return value != null ? value : defaultPosition;
    }

    @Override
    protected View createWidgetView() {
        widgetText = new TextView(getContext());
        return widgetText;
    }

    @Override
    protected void onBindView(View view) {
        // For example, position 30 with suffix " s" shows "30 s"; without a suffix it shows just
        // "30".
        widgetText.setText(suffix != null ? getPosition() + suffix : String.valueOf(getPosition()));
    }

    @Override
    protected View createDialogView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(context);
        // Signed input lets a negative min be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user copy into the field, so setProgress during binding keeps
                // the text of the real position, which may lie outside the bounds.
                if (fromUser) {
                    editText.setText(String.valueOf(min + progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        layout.addView(editText);
        layout.addView(seekBar);
        return layout;
    }

    @Override
    protected void onBindDialogView() {
        // The bar runs from 0 to max - min; with min 10 and max 50 it has 40 steps.
        seekBar.setMax(max - min);
        // Clamps into the bar: with min 10 and max 50, a position of 60 gives progress 40, and a
        // position of 5 gives -5, raised to 0.
        seekBar.setProgress(Math.max(0, Math.min(max, getPosition()) - min));
        // Shows the unclamped position, so the field can disagree with the bar until the user
        // moves it.
        editText.setText(String.valueOf(getPosition()));
        editText.setVisibility(editValueVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // The bar's value is the default result; with the field hidden it is the only source.
            int position = min + seekBar.getProgress();
            if (editValueVisible) {
                try {
                    // A typed number is clamped like the bar: with bounds 0 and 100, "150" becomes
                    // 100 and "-3" becomes 0.
                    position = Math.max(min, Math.min(max, Integer.parseInt(editText.getText().toString())));
                } catch (NumberFormatException e) {
                    // keeps the seek bar's position
                }
            }
            setValueIfAllowed(position);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // getPosition falls back to the default, so the saved value is never null.
        state.position = getPosition();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            setPosition(((SavedState) state).position);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class SavedState extends Preference.BaseSavedState {
        int position;

        public SavedState(Parcel source) {
            // Reads the position after the superclass fields, in the order writeToParcel writes
            // them.
            super(source);
            position = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SliderSavedStateCreator();
    }
}
