package unnamed;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceClickListener;

/**
 * Forwards every click on the watched preference to its owner's onActivated, whatever its
 * value is.
 */
final class ActionPreferenceListener implements PreferenceClickListener {
	final ActionPreference owner;

	ActionPreferenceListener(final ActionPreference owner) {
		this.owner = owner;
	}


	@Override
	public final void onPreferenceClick(final MetaPreference p) {
		owner.onActivated();
	}
}
