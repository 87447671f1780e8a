/*
 * On the positive button only, resets the preset's config, applies it, then saves the theme state
 * for that preset; any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import fennevio.apps.ditalix.free.utils.AppSettings;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	final ResetPreference owner;

	ResetDialogListener(final ResetPreference owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (DialogInterface.BUTTON_POSITIVE == which) {
			owner.getPreset().getConfig().reset();
			owner.getPreset().getConfig().apply();
			AppSettings.saveThemeState(owner.getPreset());
		}
	}
}
