/*
 * Dialog button handler of RandomizePropsAction. On the positive button it re-prepares each of the
 * owner's settings items except the depth and touch keys. It then applies the settings and saves
 * the preset's theme state through AppSettings.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.app.DialogButtonListener;

final class RandomizeDialogListener implements DialogButtonListener {

    final RandomizePropsAction owner;

    RandomizeDialogListener(RandomizePropsAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, View sender) {
		// Only the positive button resets; any other button does nothing.
		if (DialogInterface.BUTTON_POSITIVE == which) {
            // Keys are compared as "literal".equals(key), so an entry with a null key is not
            // excluded and is prepared.
            for (ThemePreference entry : owner.getSettings().getItems()) {
				// Depth levels and touch mode keep their values; every other entry is re-prepared.
				if (!"depth_level".equals(entry.getKey())
						&& !"start_depth_level".equals(entry.getKey())
						&& !"touch_mode".equals(entry.getKey())) {
					entry.onPrepare();
				}
            }

            // Applied once, after every entry is prepared; the randomized state is then saved.
            owner.getSettings().apply();

            AppSettings.saveThemeState(owner.getPreset());
        }
    }
}
