package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.misc.preference.VibrateMode;
import tiny.lib.misc.preference.VibrateType;
import tiny.lib.ui.preference.VibrateTypeStore;

import unnamed.ResourceIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Dialog preference that stores a vibration pattern as a VibrateType pattern string. The dialog
 * maps pulse length, pause length and repeat count onto three seek bars. An optional checkbox
 * turns repeat on and enables the seek group. The bars are read back only on a positive close,
 * which stores a new Simple-mode pattern and also hands it to VibrateTypeStore. Instance state
 * carries the pattern as a parcelled VibrateType.
 */
public class MetaVibratePreference extends MetaDialogPreference implements SeekBar.OnSeekBarChangeListener {
    private CheckBox enableCheckBox;

    private SeekBar pulseSeekBar;
    private SeekBar pauseSeekBar;
    private SeekBar repeatSeekBar;

    private TextView pulseText;
    private TextView pauseText;
    private TextView repeatText;

    private ViewGroup seeksGroup;

    private boolean checkboxVisible;

    public MetaVibratePreference(Context context) {
        super(context);
    }

    public MetaVibratePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaVibratePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final Object getDefaultValue() {
        // The default is the pattern of a freshly constructed VibrateType.
        return new VibrateType().toPatternString();
    }

    public String getPattern() {
        return (String) getValue();
    }

    public void setPattern(String type) {
        // Parses the string and writes it out again, so the stored value always takes
        // VibrateType's own pattern form.
        setValue(new VibrateType(type).toPatternString());
    }

    public void setCheckboxVisible(boolean visible) {
        checkboxVisible = visible;
    }

    @Override
    protected final View createDialogView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.preference_vibratetype2_dialog, null, false);

        VibrateType type = new VibrateType(getPattern());

        enableCheckBox = (CheckBox) view.findViewById(ViewIds.check_enable);

        seeksGroup = (ViewGroup) view.findViewById(ViewIds.seeks_group);

        pulseSeekBar = (SeekBar) view.findViewById(ViewIds.seek_pulse_length);
        pauseSeekBar = (SeekBar) view.findViewById(ViewIds.seek_pause_length);
        repeatSeekBar = (SeekBar) view.findViewById(ViewIds.seek_repeat_count);

        pulseText = (TextView) view.findViewById(ViewIds.text_pulse_length);
        pauseText = (TextView) view.findViewById(ViewIds.text_pause_length);
        repeatText = (TextView) view.findViewById(ViewIds.text_repeat_count);

        // Each bar holds one less than its unit count: pulse goes in 10 ms steps, pause in 20 ms
        // steps and repeat in single counts. onDialogClosed and updateLabels apply the inverse.
        // For example, a vibrateMs of 100 gives progress 100/10-1=9, which reads back as
        // (9+1)*10=100. A pause of 250 gives 250/20-1=11, which reads back as 240, because integer
        // division drops the remainder.
        pulseSeekBar.setProgress(type.vibrateMs / 10 - 1);
        pauseSeekBar.setProgress(type.pauseMs / 20 - 1);
        repeatSeekBar.setProgress(type.repeatCount - 1);

        // Listeners are attached only after the bars are seeded, so seeding fires no callbacks,
        // and updateLabels below fills in the labels instead.
        pulseSeekBar.setOnSeekBarChangeListener(this);
        pauseSeekBar.setOnSeekBarChangeListener(this);
        repeatSeekBar.setOnSeekBarChangeListener(this);

        // Checked only when the pattern repeats with a positive count.
        enableCheckBox.setChecked(type.repeat && type.repeatCount > 0);

        enableCheckBox.setOnClickListener(this);

        // Runs the checkbox handler once so that the seek group's enabled state matches the
        // initial check.
        onClick(enableCheckBox);

        updateLabels();

        return view;
    }

    @Override
    protected final void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            VibrateType type = new VibrateType();
            type.mode = VibrateMode.Simple;
            // When the checkbox is hidden, repeat is always on, whatever the unseen checkbox
            // holds.
            type.repeat = !checkboxVisible || enableCheckBox.isChecked();
            type.vibrateMs = ((pulseSeekBar.getProgress() + 1) * 10);
            type.pauseMs = ((pauseSeekBar.getProgress() + 1) * 20);
            type.repeatCount = repeatSeekBar.getProgress() + 1;
            setValueIfAllowed(type.toPatternString());
            VibrateTypeStore.save(getContext(), type);
        }
    }

    @Override
    protected final void onBindDialogView() {
        updateLabels();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags refresh the labels; changes made in code leave them to updateLabels.
        if (fromUser)
            updateLabels();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void updateLabels() {
        Context context = getContext();

        enableCheckBox.setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);

        // A hidden checkbox cannot enable the seek group, so the group is forced on here,
        // overriding what onClick set in createDialogView.
        if (!checkboxVisible) {
            setChildrenEnabled(seeksGroup, true);
        }

        String pulseLabel = context.getString(ResourceIds.vibrate_type_label_pulse_length, (pulseSeekBar.getProgress() + 1) * 10);
        pulseText.setText(pulseLabel);

        String pauseLabel = context.getString(ResourceIds.vibrate_type_label_pause_length, (pauseSeekBar.getProgress() + 1) * 20);
        pauseText.setText(pauseLabel);

        String repeatLabel = context.getString(ResourceIds.vibrate_type_label_repeat_count, repeatSeekBar.getProgress() + 1);
        repeatText.setText(repeatLabel);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcel = super.onSaveInstanceState();

        SavedState ss = new SavedState(parcel);
        // Built from the stored value and not from the seek bars, so edits in a dialog that has
        // not been confirmed are not kept.
        ss.vibrateType = new VibrateType((String) super.getValue());
        return ss;
    }

    /**
     * Works depth first: nested groups are handled by recursion, and each group is set after its
     * children, ending with the given group.
     */
    private void setChildrenEnabled(ViewGroup group, boolean enabled) {
        int count = group.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = group.getChildAt(i);
            if (v instanceof ViewGroup)
                setChildrenEnabled((ViewGroup) v, enabled);
            else
                v.setEnabled(enabled);
        }

        group.setEnabled(enabled);
    }



    @Override
    public void onClick(View v) {
        // Handles only the enable checkbox; clicks on any other view go to the base dialog
        // handling.
        if (v == enableCheckBox) {
            boolean checked = enableCheckBox.isChecked();

            setChildrenEnabled(seeksGroup, checked);
        } else
            super.onClick(v);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Matches the exact SavedState class, so any other state, even a subclass of it, passes to
        // super unchanged.
        if (state != null && state.getClass().equals(SavedState.class)) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(((SavedState) state).getSuperState());

            // Applies the restored pattern through setValue after the base state has been
            // restored.
            setValue(ss.vibrateType.toPatternString());
        } else
            super.onRestoreInstanceState(state);
    }

    public String getString() {
        return getPattern();
    }

    public void setString(String value) {
        setPattern(value);
    }

    static class SavedState extends Preference.BaseSavedState {
        VibrateType vibrateType;

        public SavedState(Parcel source) {
            super(source);
            // Reads in the same order that writeToParcel writes: the base state first, then the
            // VibrateType.
            vibrateType = new VibrateType(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            vibrateType.writeToParcel(dest, flags);
        }

        /**
         * The framework uses this to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new VibrateSavedStateCreator();
    }
}
