/*
 * Copies a MetaPreference's value into its owning ColorSetting with notification, then makes the
 * setting apply its props with force.
 */
package unnamed;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

final class PreferenceListener implements PreferenceApplier {
    final ColorSetting owner;

    PreferenceListener(final ColorSetting owner) {
        this.owner = owner;
    }


    public final void apply(final MetaPreference pref) {
        this.owner.setValueAndNotify(pref.getValue(), true);
        this.owner.applyProps(true);
    }
}
