package fennevio.apps.ditalix.free.ui;

import android.app.ProgressDialog;

/**
 * Delayed fallback that closes the applying dialog when no done event has closed it.
 */
final class DismissProgressTask implements Runnable {
    final WallpaperEventTask eventTask;
    // The dialog this fallback was posted for.
    final ProgressDialog dialog;

    DismissProgressTask(WallpaperEventTask eventTask) {
        this.eventTask = eventTask;
        this.dialog = eventTask.activity.progressDialog;
    }

    @Override
    public final void run() {
        try {
            // Does nothing if "apply_props_done" already cleared the field, or a later start
            // opened another dialog.
            if (this.eventTask.activity.progressDialog == dialog) {
                this.eventTask.activity.progressDialog.dismiss();
                this.eventTask.activity.progressDialog = null;
            }
        } catch (Exception e) {
        }
    }
}
