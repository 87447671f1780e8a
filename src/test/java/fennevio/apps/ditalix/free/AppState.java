/*
 * Resets the app's static caches between tests by writing private fields through reflection, and
 * plays the system's side of billing and preview surfaces. Tests call store() before newStart(),
 * then wait through await(), which idles the main looper and sleeps so the app's threads can work.
 * The Class overload of set writes static fields, while the Object overload writes fields declared
 * on an instance's own runtime class. A Class argument always resolves to the static overload.
 */
package fennevio.apps.ditalix.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.android.vending.billing.MarketBillingService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.GLEngine;
import tiny.lib.billing.BillingHelper;
import tiny.lib.billing.BillingService;
import tiny.lib.misc.app.Dialogs;
import unnamed.AppLog;
import unnamed.ThemeManager;

/**
 * Test helper: the app as it is after a new start of its process, which Robolectric's shared
 * sandbox does not give each test (the app's static caches outlive a test), and the host's part
 * of billing (the store's service handed to bindService).
 */
public final class AppState {

    /** Drops the app's static caches so that they are built again from what is stored. */
    public static void newStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingService.unbind();
        // Crash reporting takes this start's context, and no crash has been reported yet.
        Class<?> reporter = Class.forName("unnamed.CrashReporter");
        set(reporter, "appContext", null);
        set(reporter, "notificationManager", null);
        set(reporter, "reporting", false);
        // AppLog is initialised after the reporter is cleared. AppSettings is then rebuilt through
        // whichever constructor takes one argument, given the application.
        AppLog.init(app);
        set(AppSettings.class, "instance", construct(AppSettings.class, app));
        set(AppSettings.class, "currentTheme", null);
        set(ThemeManager.class, "themes", null);
        set(ThemeManager.class, "packs", null);
        set(ThemeManager.class, "packPrices", null);
        set(Dialogs.class, "context", app);
        set(BillingHelper.class, "inst", construct(BillingHelper.class));
        set(WallpaperSettingsActivity.class, "billingObserver", null);
        // The render thread outlives a test too: it keeps running, with no targets and unpaused.
        GLEngine gl = GLEngine.getInstance();
        ((Set<?>) get(gl, "targets")).clear();
        ((Collection<?>) get(gl, "recycledTargets")).clear();
        set(gl, "activeTarget", null);
        gl.resumeAnyway();
    }

    /**
     * Looks only at fields declared by the runtime class itself, so a field declared only on a
     * superclass throws NoSuchFieldException.
     */
    private static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** The store's billing service, bound for this test's application. */
    public static MarketBillingService store() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered under the store's component, so a bindService for that ComponentName from
        // this application connects to this object instead of starting a service.
        MarketBillingService store = new MarketBillingService(app);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "com.android.vending.billing.MarketBillingService"), store);
        return store;
    }

    /** The store reports the product bought, once billing is checked, as after a paid checkout. */
    public static void buy(MarketBillingService store, final String productId) throws Exception {
        // The purchase is reported only once transactions are loaded. The second wait ends when
        // the helper counts the product as bought.
        BillingHelper.checkBillingSupported();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BillingHelper.isTransactionsLoaded();
            }
        });
        store.reportPurchase(productId);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BillingHelper.isPurchased(productId);
            }
        });
    }

    /** The system's part for a preview surface: created then changed when shown, destroyed when not. */
    public static void showSurface(WSurfaceView view, boolean shown) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Iterates a copy of the callbacks, so a callback that adds or removes callbacks during
        // the call cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
            if (shown) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each step. There are at most 1500 rounds of idle plus a
        // 10 ms sleep, about 15 seconds of sleeping, before the loop gives up.
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle and check follow, so a condition that is still false fails with an
        // AssertionError.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.call());
    }

    private static <T> T construct(Class<T> type, Object... args) throws Exception {
        // Takes the first declared constructor with a matching parameter count, whatever its types
        // or access. Among several of that count, getDeclaredConstructors' order decides; if none
        // matches, it throws IllegalArgumentException naming the class.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length == args.length) {
                constructor.setAccessible(true);
                return type.cast(constructor.newInstance(args));
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
