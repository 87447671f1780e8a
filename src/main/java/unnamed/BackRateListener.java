/*
 * Preference applier that turns the integer from a changed preference into a fraction and passes
 * it to a slider property.
 */
package unnamed;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

final class BackRateListener implements PreferenceApplier {
    final SliderPreference property;

    BackRateListener(SliderPreference property) {
        this.property = property;
    }

    @Override public final void apply(MetaPreference preference) {
        int v = (Integer)preference.getValue();
        // Divides by 100, so a preference value of 75 is set as 0.75f.
        property.setValueAndNotify(v / 100f, true);
        property.applyProps(true);
    }
}
