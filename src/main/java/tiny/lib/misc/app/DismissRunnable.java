/*
 * Posted by LoadingRunnable after the task has run. It calls TinyMiscApp.remove on the show-dialog
 * runnable when a delay was used, dismisses the dialog, then calls loadable.runOn with the
 * handler.
 */
package tiny.lib.misc.app;

import tiny.lib.misc.TinyMiscApp;

final class DismissRunnable implements Runnable {

    DismissRunnable(LoadingRunnable owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    final LoadingRunnable owner;
    final Runnable callback;
    
    @Override
    public final void run() {
        if (this.owner.delayMillis > 0)
            TinyMiscApp.remove(this.callback);

        try {
            // Errors from dismiss are ignored so that runOn is still reached.
            this.owner.dialog.dismiss();
        } catch (Exception e) {}

        this.owner.loadable.runOn(this.owner.handler);
    }

}
