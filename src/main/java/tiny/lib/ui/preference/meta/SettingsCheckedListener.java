/*
 * Bridges a CompoundButton to a MetaSwitchGroupPreference. Each checked change, whether from a tap
 * or from code, is passed to the owner's setValueIfAllowed as the new Boolean value.
 */
package tiny.lib.ui.preference.meta;

import android.widget.CompoundButton;

/**
 * Hands a switch group's switch changes to its value.
 */
final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MetaSwitchGroupPreference owner;

    SettingsCheckedListener(MetaSwitchGroupPreference owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.setValueIfAllowed(isChecked);
    }
}
