/*
 * Applier that copies a preference's value into the owning IntRangePreference with notification,
 * then applies the owner's props; the value is set first so the applied props see it.
 */
package unnamed;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

final class SettingChangeListener implements PreferenceApplier {
	final IntRangePreference owner;

	SettingChangeListener(final IntRangePreference owner) {
		this.owner = owner;
	}


	@Override
	public final void apply(final MetaPreference p) {
		this.owner.setValueAndNotify(p.getValue(), true);
		this.owner.applyProps(true);
	}
}
