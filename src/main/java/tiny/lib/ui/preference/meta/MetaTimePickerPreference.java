package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tiny.lib.ui.preference.widgets.CustomTimePicker;

/**
 * Dialog preference that holds a time as a Long value (default 0) and edits it in a
 * CustomTimePicker. createDialogView builds and seeds the picker, onBindDialogView seeds it again
 * from the stored value and the current mode, and only a positive close writes the picker's value
 * back. A setMode call shows no change until one of those two runs.
 */
public class MetaTimePickerPreference extends MetaDialogPreference {
    private CustomTimePicker picker;

    private int mode;

    public MetaTimePickerPreference(Context context) {
        super(context);
    }

    public MetaTimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaTimePickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final Object getDefaultValue() {
        return 0L;
    }

    @Override
    protected final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        super.initAttributes(attrs, defStyleAttr);
        // Attribute parsing always resets the mode to 0, so callers pick a mode through setMode
        // afterwards.
        mode = 0;
    }

    @Override
    protected final View createDialogView(Context context) {
        picker = new CustomTimePicker(getContext());
        picker.setValue(getTime());
        picker.setMode(mode);
        return picker;
    }

    @Override
    protected final void onDialogClosed(boolean positiveResult) {
        // A cancelled dialog leaves the stored time untouched.
        if (positiveResult)
            setValueIfAllowed(picker.getValue());
    }

    @Override
    protected final void onBindDialogView() {
        // Uses the picker that createDialogView made, so that method must have run first.
        picker.setValue(getTime());
        picker.setMode(mode);
    }

    public long getTime() {
        // Unboxes the stored value, so a null or a value of any other type throws here.
        return (Long) super.getValue();
    }

    public void setTime(long time) {
        super.setValue(time);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getLong() {
        return getTime();
    }

    public void setLong(long time) {
        setTime(time);
    }
}
