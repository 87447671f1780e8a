/*
 * Handles one event passed on by WallpaperSettingsActivity.onEvent: it shows or dismisses the
 * applying dialog around property changes, and reacts to a completed theme purchase. The dialog
 * lives in the activity's progressDialog field, which this task and DismissProgressTask share.
 */
package fennevio.apps.ditalix.free.ui;

import android.widget.Toast;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.Dialogs;
import tiny.lib.misc.utils.Events;

import unnamed.ThemeManager;
import unnamed.ThemePreset;

final class WallpaperEventTask implements Runnable {
    final WallpaperSettingsActivity activity;
    final String eventType;
    final Object[] params;

    WallpaperEventTask(WallpaperSettingsActivity activity, String eventType, Object[] params) {
        this.activity = activity;
        this.eventType = eventType;
        this.params = params;
    }

    @Override
    public final void run() {
        if ("apply_props_start".equals(eventType)) {
            if (this.activity.progressDialog == null) {
                try {
                    // The field must be set before DismissProgressTask is built, because its
                    // constructor captures the current dialog; that task is a fallback that closes
                    // this dialog if no done event arrives first.
                    this.activity.progressDialog = Dialogs.createApplyingDialog();
                    this.activity.progressDialog.show();
                    TinyMiscApp.postDelayed(new DismissProgressTask(this), 10000L);
                } catch (Exception e) {
                }
            }
        } else if ("apply_props_done".equals(eventType)) {
            if (this.activity.progressDialog != null) {
                try {
                    this.activity.progressDialog.dismiss();
                } catch (Exception e2) {
                }
            }
            // Cleared even when dismiss throws, so the next start event can open a new dialog.
            this.activity.progressDialog = null;
        } else if ("theme_purchased".equals(eventType)) {
            ThemePreset themePreset = ThemeManager.findThemeByName((String) this.params[0]);
            if (themePreset != null) {
                // params[0] holds the purchased id. Only a pack chosen through
                // purchaseAndSelectTheme becomes the current theme here; any other known theme
                // just posts theme_changed, and an unknown id does nothing.
                if (AppSettings.isSelectedPack((String) this.params[0])) {
                    AppSettings.setSelectedPack(null);
                    AppSettings.setCurrentTheme(themePreset.getId());
                    AppSettings.getPrefs().getConfig().reloadAll();
                    Toast.makeText(this.activity, this.activity.getString(R.string.msg_theme_purchased), Toast.LENGTH_SHORT).show();
                    this.activity.reflectSettings();
                    return;
                }
                Events.getInstance().postEventNoArgs("theme_changed");
            }
        }
    }
}
