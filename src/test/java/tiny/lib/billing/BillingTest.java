package tiny.lib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.android.vending.billing.MarketBillingService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.utils.BillingObserver;
import tiny.lib.billing.model.Transaction;
import tiny.lib.billing.utils.AESObfuscator;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private Application app;
    private MarketBillingService store;
    private Activity activity;
    private BillingObserver observer;
    /**
     * Event names in arrival order, filled by recorder.
     */
    private final List<String> events = new ArrayList<String>();
    private final EventListener recorder = new EventListener() {
        @Override
        public void onEvent(String event, Object... args) {
            events.add(event);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = AppState.store();
        AppState.newStart();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        observer = new BillingObserver(activity);
        // This observer is the only one registered, so unregistering it in
        // unregisteringTheLastObserverUnbinds removes the last observer.
        BillingHelper.registerObserver(observer);
        Events.getInstance().register(recorder, "billing_support_changed", "theme_purchased", "purchases_changed");
    }

    @After
    public void tearDown() {
        // Unbinding after each test keeps a service connection from carrying into the next test.
        BillingService.unbind();
    }

    /** The next start of the app: a new BillingHelper over what is stored. */
    private static BillingHelper freshStart() throws Exception {
        // The private no-argument constructor builds a helper over what is stored. Writing that
        // helper into the static inst field makes the static BillingHelper calls use it from then
        // on.
        Constructor<BillingHelper> constructor = BillingHelper.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        BillingHelper helper = constructor.newInstance();
        Field inst = BillingHelper.class.getDeclaredField("inst");
        inst.setAccessible(true);
        inst.set(null, helper);
        return helper;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        AppState.await(condition);
    }

    /**
     * The first call returns null because the answer is not known yet; the wait then polls the
     * same call until it returns true.
     */
    private void checkSupport() throws Exception {
        assertNull(BillingHelper.checkBillingSupported());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Boolean.TRUE.equals(BillingHelper.checkBillingSupported());
            }
        });
    }

    private int storedRows() {
        // Opens the database file directly rather than through BillingDb, so the count reflects
        // what is on disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("purchase.db").getPath(), null, 0);
        Cursor cursor = db.rawQuery("SELECT productId FROM history", null);
        int count = cursor.getCount();
        if (cursor.moveToFirst()) {
            // Stored values are encoded, so the first row's productId must never equal the plain
            // product id.
            assertNotEquals("theme.leaves", cursor.getString(0));
        }
        cursor.close();
        db.close();
        return count;
    }

    @Test
    public void billingSupportReachesObserversAndIsPosted() throws Exception {
        checkSupport();
        assertTrue(events.contains("billing_support_changed"));
        assertTrue(BillingHelper.isTransactionsLoaded());
    }

    @Test
    public void aPurchaseRequestAgainstTheStoreEndsUnpaid() throws Exception {
        // The store reports no purchase here, so the checkout activity starts but nothing unlocks
        // and no purchase event fires.
        BillingHelper.requestPurchase("theme.leaves");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.android.vending.billing.CHECKOUT", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(BillingHelper.isPurchased("theme.leaves"));
        assertFalse(events.contains("theme_purchased"));
        assertFalse(events.contains("purchases_changed"));
    }

    @Test
    public void aReportedPurchaseUnlocksIsStoredEncodedAndReloads() throws Exception {
        checkSupport();
        // The events from the support check are cleared, so only those caused by the purchase
        // remain.
        events.clear();
        store.reportPurchase("theme.leaves");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("theme_purchased");
            }
        });
        assertTrue(BillingHelper.isPurchased("theme.leaves"));
        assertTrue(events.contains("purchases_changed"));
        // Exactly one history row is written for the one purchase.
        assertEquals(1, storedRows());

        // After the simulated restart the purchase has to be read back from the database, which
        // shows the stored values decode under this install's key.
        freshStart();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BillingHelper.isPurchased("theme.leaves");
            }
        });
    }

    @Test
    public void aRowUnderAnotherKeyWipesTheTable() throws Exception {
        checkSupport();
        Transaction foreign = new Transaction();
        // A key and salt different from the app's own, so these values cannot decode on this
        // install.
        AESObfuscator otherKey = new AESObfuscator(new byte[] {1, 2, 3}, "another install");
        foreign.orderId = otherKey.obfuscate("order-9");
        foreign.productId = otherKey.obfuscate("theme.leaves");
        foreign.purchaseStateString = otherKey.obfuscate("PURCHASED");
        BillingDb db = new BillingDb();
        // The row is written through BillingDb directly, so it lands in history without going
        // through BillingHelper.
        db.insertOrder(foreign);
        db.close();
        assertEquals(1, storedRows());

        final BillingHelper helper = freshStart();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once the new helper's isTransactionsRestored is false. The checks
                // after it show the foreign row made the restore drop every row and unlock
                // nothing.
                return !helper.isTransactionsRestored;
            }
        });
        assertEquals(0, storedRows());
        assertFalse(BillingHelper.isPurchased("theme.leaves"));
    }

    @Test
    public void unregisteringTheLastObserverUnbinds() throws Exception {
        checkSupport();
        // No connection is unbound while the observer is still registered.
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
        BillingHelper.unregisterObserver(observer);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void obfuscatorIsDeterministicKeepsNullAndRejectsAForeignCode() throws Exception {
        AESObfuscator obfuscator = new AESObfuscator(new byte[] {9, 8, 7}, "install");
        assertEquals(obfuscator.obfuscate("order-1"), obfuscator.obfuscate("order-1"));
        assertEquals("order-1", obfuscator.unobfuscate(obfuscator.obfuscate("order-1")));
        // null passes through both ways as null.
        assertNull(obfuscator.obfuscate(null));
        assertNull(obfuscator.unobfuscate(null));
        // Both a value encoded under another key and text that was never encoded must throw
        // ValidationException; returning normally fails the test.
        for (String bad : new String[] {new AESObfuscator(new byte[] {1}, "other").obfuscate("order-1"), "garbage"}) {
            try {
                obfuscator.unobfuscate(bad);
                throw new AssertionError("accepted " + bad);
            } catch (AESObfuscator.ValidationException expected) {
                // rejected
            }
        }
    }
}
