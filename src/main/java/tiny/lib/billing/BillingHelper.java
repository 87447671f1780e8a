/*
 * Tracks the app's in-app purchases through one instance, created when the class loads, that the
 * static methods delegate to. The constructor derives a key from the install id, ANDROID_ID, the
 * package name and the package's signing certificates, and uses it to encrypt the fields of
 * transactions kept in BillingDb. Purchases are counted per product id in memory. The counts are
 * filled from the database on a background thread when a restore was recorded for this device, and
 * from the store callbacks that MyObserver handles. Support checks and restores go to
 * BillingService, and pending flags stop repeated calls from sending a second request while one is
 * outstanding.
 */
package tiny.lib.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import tiny.lib.billing.model.Transaction;
import tiny.lib.billing.utils.AESObfuscator;
import tiny.lib.billing.utils.Installation;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.ByteEncoder;
import tiny.lib.misc.utils.StringUtils;

public class BillingHelper {
    public static final String TAG = "tinyBilling";

    public static boolean DEBUG = false;

    /**
     * Product type for in-app items.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Product type for subscriptions.
     */
    public static final String ITEM_TYPE_SUBSCRIPTION = "subs";

    /**
     * Preference key holding the device hash saved after a successful restore; MyObserver writes
     * the same key as a literal string.
     */
    private static final String CFG_TRANSACTIONS_RESTORED_HASH = "tiny.billing.restored";


    /**
     * Built as soon as the class loads, so TinyMiscApp's context and IBillingConfiguration must be
     * ready before any static method here is called.
     */
    private static BillingHelper inst = new BillingHelper();
    /**
     * Caches the product ids looked up by resource id for isPurchased(int).
     */
    private static SparseArray<String> productRes2ProductId = new SparseArray<>(100);


    private final AESObfuscator obfuscator;
    private final MyObserver marketObserver;
    /**
     * Maps a product id to its count of non-canceled transactions; a product counts as purchased
     * while its count is above zero.
     */
    private final HashMap<String, Integer> purchases;

    /**
     * Combines ANDROID_ID and the package name, mixed with the signing certificates, and is
     * compared with the saved preference to tell whether the stored rows belong to this device and
     * signing.
     */
    final String deviceHash;

    /**
     * In the Boolean fields, null means no answer has come yet; the pending flags keep a second
     * check from being sent meanwhile.
     */
    volatile boolean billingSupportPending;
    volatile Boolean billingSupported;
    volatile boolean subscriptionSupportPending;
    volatile Boolean subscriptionSupported;

    /**
     * restoreTransactionsPending also holds back the per-transaction onPurchasesChanged relays in
     * MyObserver.
     */
    volatile boolean restoreTransactionsPending;
    volatile boolean isTransactionsRestored;
    volatile boolean isTransactionsLoaded;

    /**
     * Holds weak references so registered observers are not kept alive; whichever loop meets a
     * cleared entry removes it.
     */
    final ConcurrentLinkedQueue<WeakReference<IBillingObserver>> observers;


    private BillingHelper() {
        obfuscator = createObfuscator(TinyMiscApp.getContext(), TinyMiscApp.getInstance(IBillingConfiguration.class).getSalt());
        purchases = new HashMap<>(100);
        deviceHash = getDeviceHash();

        //check that we have info about old transactions
        SharedPreferences prefs = getPrefs();
        // With no saved key nothing is cleared and isTransactionsRestored stays false, so
        // restoreTransactionsIfNeed will ask the store.
        if (prefs.contains(CFG_TRANSACTIONS_RESTORED_HASH)) {
            if (deviceHash.equals(prefs.getString(CFG_TRANSACTIONS_RESTORED_HASH, null))) {
                isTransactionsRestored = true;
            } else {
                //old transactions - clearing
                synchronized (BillingDb.class) {
                    BillingDb db = new BillingDb();
                    db.clearItems();
                    db.close();
                }
            }
        }

        // Created before the ResponseHandler registration because MyObserver reads this queue in
        // its callbacks.
        observers = new ConcurrentLinkedQueue<>();
        marketObserver = new MyObserver(this);
        ResponseHandler.register(marketObserver);

        //load old transactions from db
        if (isTransactionsRestored) {
            // Reads the database off the calling thread. Until this finishes, isPurchased returns
            // false for stored products and isTransactionsLoaded stays false.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadPurchasesCache();
                }
            }).start();
        }
    }

    /**
     * Decrypts each stored row, counts it in purchases and collects it, all under the BillingDb
     * class lock so MyObserver's writes can't interleave. Observers are told only after the lock
     * is released: one onPurchaseStateChanged per row marked as from cache, then a single
     * onPurchasesChanged.
     */
    final void loadPurchasesCache() {
        boolean isTransAbort = false;

        List<Transaction> transList = new ArrayList<>();

        synchronized (BillingDb.class) {
            BillingDb db = new BillingDb();
            Cursor cu = db.queryAllItems();

            if (cu != null) {
                while (cu.moveToNext()) {
                    Transaction dbTrans = BillingDb.createTransaction(cu);
                    Transaction trans = unobfuscate(dbTrans);
                    // A row that fails validation or has no order id stops the load.
                    if (trans != null && !StringUtils.isEmpty(trans.orderId)) {
                        updateTransCache(trans);
                        transList.add(trans);
                    } else {
                        //Either we have corrupted db or the package was signed with another certificate.
                        //In last case we should make restore transactions again.
                        isTransAbort = true;
                        break;
                    }
                }
                cu.close();
            }

            // On abort the table and the in-memory counts are wiped and the restored flag is
            // reset, so the next restoreTransactionsIfNeed fetches everything again;
            // isTransactionsLoaded stays false.
            if (isTransAbort) {
                db.clearItems();
                purchases.clear();
                isTransactionsRestored = false;
                return;
            } else {
                db.close();
            }
        }

        for (Transaction trans : transList) {
            marketObserver.postPurchaseStateChange(trans, true);
        }
        if (transList.size() > 0) {
            marketObserver.onPurchasesChanged();
        }
        isTransactionsLoaded = true;
    }

    /**
     * Example: two PURCHASED transactions for "a" leave purchases as {a=2}, and a later CANCELED
     * one removes "a" entirely rather than decrementing it. Null transactions and empty product
     * ids are ignored.
     */
    final void updateTransCache(Transaction trans) {
        if (trans != null && !StringUtils.isEmpty(trans.productId)) {
            if (trans.getPurchaseState() == PurchaseState.CANCELED) {
                purchases.remove(trans.productId);
            } else {
                Integer qnt = purchases.get(trans.productId);
                if (qnt == null) {
                    purchases.put(trans.productId, 1);
                } else {
                    purchases.put(trans.productId, qnt + 1);
                }
            }
        }
    }

    /**
     * Empty or unknown ids count as zero, so isPurchased returns false for them.
     */
    private int getProductQuantity(String id) {
        if (StringUtils.isEmpty(id)) {
            return 0;
        }

        Integer qnt = purchases.get(id);
        return qnt == null ? 0 : qnt;
    }

    /**
     * Generates a simple encryption algorithm that will be used to encrypt the database.
     */
    private AESObfuscator createObfuscator(Context context, byte[] salt) {
        // The key material joins the Installation id, ANDROID_ID and the package name, then passes
        // through xorString so the key also depends on the signing certificates.
        String deviceId = Installation.id(context) + getDeviceId() + context.getPackageName();
        return new AESObfuscator(salt, xorString(deviceId));
    }

    private String getDeviceHash() {
        return xorString(getDeviceId() + TinyMiscApp.getPackageName());
    }

    private String getDeviceId() {
        return Settings.Secure.getString(TinyMiscApp.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // cached signatures of this package
    private Signature[] mySignatures;

    /**
     * XORs the UTF-8 bytes of the string with the bytes of every signing certificate in turn,
     * wrapping the position around the string, then encodes the result with ByteEncoder. Example:
     * with a 4-byte string and an 8-byte signature, signature byte i lands on string byte i mod 4,
     * so each string byte is XORed twice. If the signatures can't be read or any step throws, the
     * input is returned unchanged, with null read as empty. Synchronized because mySignatures is
     * filled lazily.
     */
    private synchronized String xorString(String str) {
        String result = (str == null) ? "" : str;

        if (mySignatures == null) {
            try {
                PackageInfo packageInfo = TinyMiscApp.getPackageManager().getPackageInfo(
                        TinyMiscApp.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                // Kept after the first successful lookup; a failure leaves it null, so the next
                // call tries again.
                mySignatures = packageInfo.signatures;
            } catch (Exception e) {
                /* Try to go on with default str. */
            }
        }

        if (mySignatures != null && mySignatures.length > 0) {
            try {
                byte[] bytes = result.getBytes("UTF8");
                // encrypt the str with signature(s)
                int count = 0;
                for (Signature s : mySignatures) {
                    byte[] sig = s.toByteArray();
                    for (byte b : sig) {
                        bytes[count] ^= b;
                        count++;
                        count %= bytes.length;
                    }
                }

                result = ByteEncoder.encode(bytes);
            } catch (Exception e) {
            }
        }


        return result;
    }

    final SharedPreferences getPrefs(){
        return PreferenceManager.getDefaultSharedPreferences(TinyMiscApp.getContext());
    }

    /**
     * Returns an encrypted clone for storage and leaves the caller's transaction plain; only
     * orderId, productId, purchaseStateString and developerPayload are encrypted.
     */
    final Transaction obfuscate(Transaction norm) {
        Transaction t = norm.clone();
        t.orderId = obfuscator.obfuscate(norm.orderId);
        t.productId = obfuscator.obfuscate(norm.productId);
        t.purchaseStateString = obfuscator.obfuscate(norm.purchaseStateString);
        t.developerPayload = obfuscator.obfuscate(norm.developerPayload);
        return t;
    }

    /**
     * Returns null when any field fails validation, which loadPurchasesCache treats as a corrupt
     * or foreign database.
     */
    private Transaction unobfuscate(Transaction obf) {
        Transaction t = null;
        try {
            t = obf.clone();
            t.orderId = obfuscator.unobfuscate(obf.orderId);
            t.productId = obfuscator.unobfuscate(obf.productId);
            t.purchaseStateString = obfuscator.unobfuscate(obf.purchaseStateString);
            t.developerPayload = obfuscator.unobfuscate(obf.developerPayload);
        } catch (AESObfuscator.ValidationException e) {
            t = null;
        }
        return t;
    }

    /**
     * Return true if item is purchased.
     *
     * @param id product id
     * @return true if purchased
     */
    public static boolean isPurchased(String id) {
        return inst.getProductQuantity(id) > 0;
    }

    /**
     * The first lookup for a resource id stores its product id, so later calls skip
     * TinyMiscApp.getProductId.
     */
    public static boolean isPurchased(int resId) {
        String id = productRes2ProductId.get(resId);
        if (id == null) {
            id = TinyMiscApp.getProductId(resId);
            productRes2ProductId.append(resId, id);
        }
        return isPurchased(id);
    }

    /**
     * Does nothing once a restore is recorded for this device, either through the saved hash at
     * startup or through a successful restore response.
     */
    public static void restoreTransactionsIfNeed() {
        if (!inst.isTransactionsRestored) {
            restoreTransactions();
        }
    }

    /**
     * Adding the same observer twice has no effect, because entries are compared by identity, not
     * equals; null is ignored.
     */
    public static void registerObserver(IBillingObserver observer) {
        if (observer != null) {
            synchronized (inst.observers) {
                Iterator<WeakReference<IBillingObserver>> it = inst.observers.iterator();
                while (it.hasNext()) {
                    IBillingObserver ref = it.next().get();
                    if (ref != null) {
                        if (ref == observer) {
                            return;
                        }
                    } else {
                        it.remove();
                    }
                }
                inst.observers.add(new WeakReference<>(observer));
            }
        }
    }

    /**
     * Removes the observer along with any cleared entries, and unbinds the billing service once
     * none are left.
     */
    public static void unregisterObserver(IBillingObserver observer) {
        if (observer != null) {
            boolean isEmpty;

            synchronized (inst.observers) {
                // the queue holds weak references, so match by referent
                Iterator<WeakReference<IBillingObserver>> it = inst.observers.iterator();
                while (it.hasNext()) {
                    IBillingObserver ref = it.next().get();
                    if (ref == null || ref == observer) {
                        it.remove();
                    }
                }
                isEmpty = inst.observers.isEmpty();
            }

            if (isEmpty) {
                BillingService.unbind();
            }
        }
    }

    /**
     * @return whether in-app billing is supported, or null while the check is pending
     */
    public static Boolean checkBillingSupported() {
        // The first call starts the store check and returns null. Later calls keep returning null
        // until MyObserver.onBillingSupported stores the answer, which is then returned without
        // asking again.
        if (inst.billingSupported == null) {
            if (!inst.billingSupportPending) {
                inst.billingSupportPending = true;
                BillingService.checkBillingSupported(ITEM_TYPE_INAPP);
            }
            return null;
        } else {
            return inst.billingSupported;
        }
    }

    /**
     * @return whether subscriptions are supported, or null while the check is pending
     */
    public static Boolean checkSubscriptionSupported() {
        // Works like checkBillingSupported but for the subscription type.
        if (inst.subscriptionSupported == null) {
            if (!inst.subscriptionSupportPending) {
                inst.subscriptionSupportPending = true;
                BillingService.checkBillingSupported(ITEM_TYPE_SUBSCRIPTION);
            }
            return null;
        } else {
            return inst.subscriptionSupported;
        }
    }

    /**
     * Activity that makes the purchase request. If no attached observer provides one
     * via IBillingObserver.getBuyPageBaseActivity, the current activity from ActivityStack is returned.
     */
    public static Activity getSubjectActivity() {
        return inst.marketObserver.getSubjectActivity();
    }

    public static boolean isTransactionsLoaded() {
        return inst.isTransactionsLoaded;
    }

    /**
     * Make a request to buy the product.
     */
    public static void requestPurchase(String id) {
        BillingService.requestPurchase(id, ITEM_TYPE_INAPP, null);
    }

    public static void requestPurchase(int productResId) {
        // Resolves the resource id on every call, without the productRes2ProductId cache.
        BillingService.requestPurchase(TinyMiscApp.getProductId(productResId), ITEM_TYPE_INAPP, null);
    }

    public static void requestSubscription(String id) {
        BillingService.requestPurchase(id, ITEM_TYPE_SUBSCRIPTION, null);
    }

    /**
     * The other request methods pass a null payload.
     */
    public static void requestPurchase(String id, String itemType, String payload) {
        BillingService.requestPurchase(id, itemType, payload);
    }

    /**
     * Requests restoring the user's transactions unless a request is already pending.
     */
    static void restoreTransactions() {
        // MyObserver clears restoreTransactionsPending when the restore response arrives, whatever
        // its code.
        if (!inst.restoreTransactionsPending) {
            inst.restoreTransactionsPending = true;
            BillingService.restoreTransactions();
        }
    }

    /**
     * The store's answer to a billing request, by its code.
     */
    public enum ResponseCode {
        RESULT_OK,
        RESULT_USER_CANCELED,
        RESULT_SERVICE_UNAVAILABLE,
        RESULT_BILLING_UNAVAILABLE,
        RESULT_ITEM_UNAVAILABLE,
        RESULT_DEVELOPER_ERROR,
        RESULT_ERROR;

        /**
         * Unknown codes read as RESULT_ERROR.
         */
        public static ResponseCode valueOf(int index) {
            ResponseCode[] values = ResponseCode.values();
            // Example: 2 gives RESULT_SERVICE_UNAVAILABLE, while -1 or 7 give RESULT_ERROR.
            return index >= 0 && index < values.length ? values[index] : RESULT_ERROR;
        }
    }

    /**
     * Supported state changes for in-app purchases.
     */
    public enum PurchaseState {
        PURCHASED,   // The user has successfully purchased the item
        CANCELED,    // The purchase of the item was canceled
        REFUNDED;    // The user has successfully been refunded for the purchase

        /**
         * Out-of-range indexes read as CANCELED, so an unknown state never counts as a purchase.
         */
        public static PurchaseState valueOf(int index) {
            PurchaseState[] values = PurchaseState.values();
            if (index >= 0 && index < values.length) {
                return values[index];
            } else {
                return CANCELED;
            }
        }

        /**
         * Matches the constant name ignoring case, so "Purchased" gives PURCHASED; null, empty or
         * unmatched text gives CANCELED.
         */
        public static PurchaseState parse(String state) {
            if(!StringUtils.isEmpty(state)){
                state = state.toLowerCase();
                PurchaseState[] values = PurchaseState.values();
                for (PurchaseState value : values) {
                    if (value.toString().toLowerCase().equals(state)) {
                        return value;
                    }
                }
            }
            return CANCELED;
        }
    }
}
