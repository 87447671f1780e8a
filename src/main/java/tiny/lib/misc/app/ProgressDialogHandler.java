/*
 * Applies progress-dialog updates that arrive as Handler messages, so other threads can drive the
 * dialog through the handler field. It also holds the worker thread that a cancel should
 * interrupt. Each message's what code selects one dialog call, and arg1 carries its number or
 * flag, with a nonzero arg1 read as true.
 */
package tiny.lib.misc.app;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import tiny.lib.misc.utils.HandlerFactory;

final class ProgressDialogHandler implements Handler.Callback, ThreadProvider {
    Handler handler;
    private ProgressDialog dialog;

    public ProgressDialogHandler(ProgressDialog dialog) {
        this.dialog = dialog;
        handler = HandlerFactory.createHandler(this);
    }
    
    @Override
    public final Thread getThread() {
        return this.thread;
    }

    final void setThread(Thread thread) {
        this.thread = thread;
    }

    /**
     * Volatile because the worker thread writes it while the cancel listener reads it from another
     * thread.
     */
    private volatile Thread thread;

    @Override
    public final boolean handleMessage(Message msg) {
        try {
            // Unknown codes do nothing; any exception thrown by the dialog is caught, and the
            // message still counts as handled.
            switch (msg.what) {
            case 1:
                this.dialog.setMax(msg.arg1);
                break;
            case 2:
                this.dialog.setProgress(msg.arg1);
                break;
            case 3:
                if (msg.arg1 != 0)
                    this.dialog.setIndeterminate(true);
                else
                    this.dialog.setIndeterminate(false);
                break;
            case 4:
                // obj must be a String, or the cast throws and the catch below drops the message.
                this.dialog.setMessage((String)msg.obj);
                break;
            case 5:
                this.dialog.show();
                break;
            case 6:
                this.dialog.dismiss();
                break;
            case 7:
                this.dialog.setCancelable(msg.arg1 != 0);
                break;
            case 8:
                this.dialog.incrementProgressBy(msg.arg1);
                break;
            }
        } catch(Exception e) {
           
        }
        return true;
    }
}
