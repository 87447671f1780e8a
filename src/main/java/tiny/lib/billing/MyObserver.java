/*
 * Receives the store callbacks as the PurchaseObserver that BillingHelper registers with
 * ResponseHandler, records their results in BillingHelper's fields and relays them to each live
 * IBillingObserver. Relays run on a Handler bound to TinyMiscApp's looper. A purchase state change
 * first goes through HandlerFactory, which updates the count cache and stores an encrypted copy in
 * BillingDb under the BillingDb class lock. Support and restore results are written to
 * BillingHelper before the relay is posted, so a status query made inside an observer callback
 * already sees the new value.
 */
package tiny.lib.billing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import tiny.lib.billing.BillingHelper.ResponseCode;
import tiny.lib.billing.model.Transaction;
import tiny.lib.misc.app.ActivityStack;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.HandlerFactory;

class MyObserver extends PurchaseObserver {
    private Handler mHandler;
    final BillingHelper billingHelper;


    public MyObserver(BillingHelper billingHelper) {
        // Observer callbacks run on this looper's thread.
        mHandler = new Handler(TinyMiscApp.getLooper());
        this.billingHelper = billingHelper;
    }

    /**
     * Uses the activity from the first registered observer that returns a non-null one, and falls
     * back to ActivityStack's current activity.
     */
    @Override
    protected Activity getSubjectActivity() {
        Activity a = null;

        //first, ask registered observers for an activity
        synchronized (billingHelper.observers) {
            Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();

            while (a == null && it.hasNext()) {
                IBillingObserver ref = it.next().get();
                if (ref != null) {
                    a = ref.getBuyPageBaseActivity();
                } else {
                    it.remove();
                }
            }

            if (a != null) return a;
        }

        //otherwise, take the current activity
        a = ActivityStack.getCurrent();
        // With assertions disabled this check is skipped, and a null activity is returned as it
        // is.
        assert a != null;
        return a;
    }


    @Override
    public void onBillingSupported(final boolean supported, String type) {
        // A positive answer for either type starts a restore when none has been recorded;
        // restoreTransactions skips it if one is already pending.
        if (supported && !billingHelper.isTransactionsRestored) {
            BillingHelper.restoreTransactions();
        }

        if (BillingHelper.ITEM_TYPE_INAPP.equals(type)) {
            // Stored before the post, so checkBillingSupported returns the answer at once, even
            // before observers hear of it.
            billingHelper.billingSupported = supported;
            billingHelper.billingSupportPending = false;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();
                    while (it.hasNext()) {
                        IBillingObserver ref = it.next().get();
                        if (ref != null) {
                            ref.onBillingSupported(supported);
                        } else {
                            it.remove();
                        }
                    }
                }
            });

        } else if (BillingHelper.ITEM_TYPE_SUBSCRIPTION.equals(type)) {
            billingHelper.subscriptionSupported = supported;
            billingHelper.subscriptionSupportPending = false;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();
                    while (it.hasNext()) {
                        IBillingObserver ref = it.next().get();
                        if (ref != null) {
                            ref.onSubscriptionSupported(supported);
                        } else {
                            it.remove();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPurchaseStateChange(final Transaction trans) {
        // The work is posted away from the caller's thread. The cache and the database are updated
        // together under the BillingDb lock, so loadPurchasesCache never reads one without the
        // other.
        HandlerFactory.post(new Runnable() {
            @Override
            public void run() {
                synchronized (BillingDb.class) {
                    //update memory cache
                    billingHelper.updateTransCache(trans);
                    //update db
                    Transaction obf = billingHelper.obfuscate(trans);
                    BillingDb db = new BillingDb();
                    db.insertOrder(obf);
                    db.close();
                }

                // Observers hear of the change only after it has been stored.
                postPurchaseStateChange(trans, false);
            }
        });
    }

    /**
     * fromCache is true for rows replayed by loadPurchasesCache and false for live changes from
     * the store.
     */
    public void postPurchaseStateChange(final Transaction trans, final boolean fromCache) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BillingHelper.PurchaseState state = trans.getPurchaseState();
                Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();
                while (it.hasNext()) {
                    IBillingObserver ref = it.next().get();
                    if (ref != null) {
                        ref.onPurchaseStateChanged(trans.productId, state, fromCache);
                        //report changed purchases only outside cache loading and pending restore
                        if (!fromCache && !billingHelper.restoreTransactionsPending) {
                            ref.onPurchasesChanged();
                        }
                    } else {
                        it.remove();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPurchaseResponse(final BillingService.RequestPurchase request, final ResponseCode responseCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();
                while (it.hasNext()) {
                    IBillingObserver ref = it.next().get();
                    if (ref != null) {
                        ref.onRequestPurchaseResponse(request, responseCode);
                    } else {
                        it.remove();
                    }
                }
            }
        });
    }

    @Override
    public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                                              final ResponseCode responseCode) {
        // A failed restore only clears the pending flag and leaves isTransactionsRestored false,
        // so a later restoreTransactionsIfNeed retries.
        if (responseCode != ResponseCode.RESULT_OK) {
            billingHelper.restoreTransactionsPending = false;
        } else {
            SharedPreferences p = billingHelper.getPrefs();
            SharedPreferences.Editor e = p.edit();
            // Uses the same key as CFG_TRANSACTIONS_RESTORED_HASH; the saved device hash lets the
            // next start load the local database instead of restoring.
            e.putString("tiny.billing.restored", billingHelper.deviceHash);
            e.commit();

            billingHelper.isTransactionsRestored = true;
            // isTransactionsLoaded turns true here even when no database load ran.
            billingHelper.isTransactionsLoaded = true;
            billingHelper.restoreTransactionsPending = false;

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();
                    while (it.hasNext()) {
                        IBillingObserver ref = it.next().get();
                        if (ref != null) {
                            ref.onPurchasesChanged();
                        } else {
                            it.remove();
                        }
                    }
                }
            });
        }
    }

    /**
     * loadPurchasesCache uses this to send one onPurchasesChanged after its cached rows. Both
     * posts go to the same handler, so this one runs after the per-row relays.
     */
    public void onPurchasesChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<WeakReference<IBillingObserver>> it = billingHelper.observers.iterator();
                while (it.hasNext()) {
                    IBillingObserver ref = it.next().get();
                    if (ref != null) {
                        ref.onPurchasesChanged();
                    } else {
                        it.remove();
                    }
                }
            }
        });
    }
}
