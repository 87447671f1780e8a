package tiny.lib.ui.preference.meta;

import android.widget.CompoundButton;

/**
 * Stores each switch toggle as the owner's new Boolean value through setValueIfAllowed rather than
 * by setting it directly.
 */
final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MetaSwitchPreference owner;

    SwitchCheckedListener(MetaSwitchPreference owner) {
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setValueIfAllowed(isChecked);
    }
}
