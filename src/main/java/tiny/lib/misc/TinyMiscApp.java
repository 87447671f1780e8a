/*
 * Holds the library's app-wide state as statics. init stores the Application in the inherited
 * context field and creates a Handler on the main looper; the other methods read those two. The
 * posting methods and runOnUiThread all go through that one handler, so init must run before any
 * of them while mainHandler is still null.
 */
package tiny.lib.misc;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import unnamed.AppContext;

/**
 * Static app services of the library: the application context (held by AppContext), its
 * resources and strings, and posting to the main thread. The Application sets it up with init
 * before any screen, service or static initialiser reads it.
 */
public class TinyMiscApp extends AppContext {

    /**
     * Created by init and bound to the main looper, whatever thread init runs on.
     */
    private static Handler mainHandler;

    public static void init(Application application) {
        // context is inherited from AppContext, so getAppPackage and getInstance both see this
        // Application.
        context = application;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getAppContext() {
        return getContext();
    }

    /**
     * The application context, which callers use as the package's Context.
     */
    public static Context getAppPackage() {
        return context;
    }

    public static Resources getAppResources() {
        return getResources();
    }

    public static Looper getLooper() {
        return Looper.getMainLooper();
    }

    /**
     * The application when it is of the given type, so that it can hand the library its
     * configuration; null otherwise.
     */
    public static <T> T getInstance(Class<T> type) {
        // If the Application implements the requested type, it is returned cast to that type.
        // Before init, or for any other type, the answer is null.
        return type.isInstance(context) ? type.cast(context) : null;
    }

    public static String getProductId(int resId) {
        return getString(resId);
    }

    public static Class<?> wrapActivity(Class<?> activityClass) {
        return activityClass;
    }

    public static String format(Object... args) {
        return getFormattedString(args);
    }

    public static boolean post(Runnable action) {
        return mainHandler.post(action);
    }

    public static boolean postDelayed(Runnable action, long delayMillis) {
        return mainHandler.postDelayed(action, delayMillis);
    }

    public static void remove(Runnable action) {
        mainHandler.removeCallbacks(action);
    }

    /**
     * Runs the action now when called on the main thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable action) {
        // Comparing loopers identifies the main thread. On it, the action runs synchronously
        // before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    public static void runTask(Runnable task) {
        // Same as runOnUiThread: the task runs on the main thread, inline when the caller is
        // already there.
        runOnUiThread(task);
    }
}
