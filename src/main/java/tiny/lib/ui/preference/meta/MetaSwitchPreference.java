package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import tiny.lib.ui.widget.textswitch.Switch;

import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Checkbox preference drawn as a Switch. Each toggle becomes the stored Boolean value, and every
 * value setter also copies that Boolean into the base enabled flag. getPreferenceView must run
 * first, because it inflates and keeps the view that both switch lookups search.
 */
public class MetaSwitchPreference extends MetaCheckBoxPreference {
    private Switch sw;
    private View view;

    public MetaSwitchPreference(Context context) {
        super(context);
    }

    public MetaSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getPreferenceView() {
    	// Keeps the inflated row in the field so that getSettingsButton and getCheckBoxView can
    	// find the switch in it.
    	view = getLayoutInflater().inflate(LayoutIds.base_switch_meta_pref, this, false);

        getSettingsButton().setOnCheckedChangeListener(new SwitchCheckedListener(this));
        return view;
    }

    @Override
    protected void onBindView(View view) {
    }

    protected Switch getSettingsButton() {
        // Found once and cached. A call before getPreferenceView fails, because view is still null
        // then.
        if (sw == null) {
            sw = (Switch) view.findViewById(ViewIds.meta_settings_button);
        }

        return sw;
    }

    @Override
    protected Checkable getCheckBoxView() {
        return (Checkable) view.findViewById(ViewIds.meta_settings_button);
    }

    @Override
    protected final View getSummaryView() {
        return null;
    }

    @Override
    protected void setValueDontListen(Object value) {
        // The value must be a non-null Boolean, or the cast and unboxing throw. The enabled flag
        // is set before the value is stored.
        super.setEnabled((Boolean) value);
        super.setValueDontListen(value);
    }

    @Override
    public void setValue(Object value) {
        super.setEnabled((Boolean) value);
        super.setValue(value);
    }

    @Override
    public final void applyValue(Object value, boolean notifyListeners) {
        super.setEnabled((Boolean) value);
        super.applyValue(value, notifyListeners);
    }

    @Override
    public boolean isEnabled() {
        // An unchecked switch reports enabled no matter what the base flag says; only a checked
        // switch defers to it.
        return !getSettingsButton().isChecked() || super.isEnabled();
    }
}
