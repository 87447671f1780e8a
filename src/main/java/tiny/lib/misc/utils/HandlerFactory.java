/*
 * Hands out Handlers. getHandler and post share one background HandlerThread, started on first
 * use; createHandler returns a new main-looper handler; runAsync starts a fresh Thread per task.
 * Tasks on the shared worker run one at a time in posting order, so a slow task delays all later
 * ones.
 */
package tiny.lib.misc.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handlers for the library: one shared background worker thread, new threads, and handlers on
 * the main looper.
 */
public final class HandlerFactory {

    private static Handler worker;

    /**
     * The handler of the shared background worker, started on first use.
     */
    public static synchronized Handler getHandler() {
        // Synchronized so that two first callers cannot start two worker threads.
        if (worker == null) {
            HandlerThread thread = new HandlerThread("HandlerFactory.worker");
            // The thread must be started before getLooper, which waits until its looper is ready.
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public static boolean post(Runnable task) {
        // Returns Handler.post's result, false when the looper is exiting.
        return getHandler().post(task);
    }

    public static void runAsync(Runnable task) {
        // Gets a new thread with no looper, shared with nothing.
        new Thread(task).start();
    }

    /**
     * A handler on the main looper; a null callback leaves messages to the handler itself.
     */
    public static Handler createHandler(Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback);
    }

    public static Handler create(Handler.Callback callback) {
        return createHandler(callback);
    }
}
