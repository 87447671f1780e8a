/*
 * Runs a TaskCallback on the current thread behind a progress dialog. It records the thread so a
 * cancel can interrupt it, schedules the dialog, executes the task, and finally posts a
 * DismissRunnable.
 */
package tiny.lib.misc.app;

import android.app.ProgressDialog;

import tiny.lib.misc.TinyMiscApp;
import unnamed.AppLog;

final class LoadingRunnable implements Runnable {

    LoadingRunnable(ProgressDialogHandler handler, ProgressDialog dialog, TaskCallback loadable) {
        
        this.handler = handler;
        this.dialog = dialog;
        // Fixed delay: the show-dialog runnable is posted 100 ms later, and DismissRunnable
        // removes it again because the delay is positive.
        this.delayMillis = 100;
        this.loadable = loadable;
    }
    
    final ProgressDialogHandler handler;
    final ProgressDialog dialog;
    final long delayMillis;
    final TaskCallback loadable;
    
    @Override
    public final void run() {
        this.handler.setThread(Thread.currentThread());
        
        // show dialog action
        Runnable worker = new ShowDialogRunnable(this);
        
        if (this.delayMillis > 0)
            TinyMiscApp.postDelayed(worker, this.delayMillis);
        
        TinyMiscApp.post(new DelayedTask(this, worker));
        
        // do action
        try {
            this.loadable.execute();
        } catch (Exception e) {
            // A failing task is only logged; the dismiss step below still runs.
            AppLog.logErrorWithCause("Utils.wrapWithProgress()",  e);
        }
        
        // clean-up
        TinyMiscApp.post(new DismissRunnable(this, worker));
	}
}
