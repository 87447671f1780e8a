package fennevio.apps.ditalix.free.ui;

/**
 * Delayed fallback that closes the applying dialog when no done event has closed it.
 */
final class DismissProgressTask implements Runnable {
    final WallpaperEventTask eventTask;

    DismissProgressTask(WallpaperEventTask eventTask) {
        this.eventTask = eventTask;
    }

    @Override
    public final void run() {
        try {
            // Does nothing if "apply_props_done" already cleared the field.
            if (this.eventTask.activity.progressDialog != null) {
                this.eventTask.activity.progressDialog.dismiss();
                this.eventTask.activity.progressDialog = null;
            }
        } catch (Exception e) {
        }
    }
}
