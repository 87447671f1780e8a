package unnamed;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceChangeListener;

/**
 * Forwards every change of the watched preference to its owner's onActivated, whatever the new
 * value is.
 */
final class ActionPreferenceListener implements PreferenceChangeListener {
	final ActionPreference owner;

	ActionPreferenceListener(final ActionPreference owner) {
		this.owner = owner;
	}


	@Override
	public final void onPreferenceChanged(final MetaPreference p) {
		owner.onActivated();
	}
}
