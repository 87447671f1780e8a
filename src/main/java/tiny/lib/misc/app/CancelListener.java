/*
 * Interrupts the thread that LoadingRunnable registered with the handler when the progress dialog
 * is cancelled; nothing happens if no thread has been recorded yet.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {

    CancelListener(TaskCallback loadable,
                          ProgressDialogHandler handler) {
        this.loadable = loadable;
        this.handler = handler;
    }
    
    final TaskCallback loadable;
    final ProgressDialogHandler handler;
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.handler.getThread() != null)
            this.handler.getThread().interrupt();
    }
}
