/*
 * Holds one static observer slot, set by register. Each forwarding method is synchronized on the
 * class, so registering and delivering do not interleave. Registering replaces the previous
 * observer, and while none is registered every event is dropped.
 */
package tiny.lib.billing;

import android.app.PendingIntent;
import android.content.Intent;

import tiny.lib.billing.BillingHelper.ResponseCode;
import tiny.lib.billing.model.Transaction;

/**
 * Hands what BillingService gets from the store to the registered PurchaseObserver.
 */
public final class ResponseHandler {

    /**
     * Null until register is called; register(null) turns delivery off.
     */
    private static PurchaseObserver observer;

    public static synchronized void register(PurchaseObserver purchaseObserver) {
        observer = purchaseObserver;
    }

    /**
     * Runs on whichever thread BillingService uses and holds the class lock during the observer
     * call.
     */
    static synchronized void checkBillingSupportedResponse(boolean supported, String type) {
        if (observer != null) {
            observer.onBillingSupported(supported, type);
        }
    }

    static synchronized void buyPageIntentResponse(PendingIntent pendingIntent, Intent intent) {
        if (observer != null) {
            observer.startBuyPageActivity(pendingIntent, intent);
        }
    }

    static synchronized void purchaseResponse(Transaction transaction) {
        if (observer != null) {
            observer.onPurchaseStateChange(transaction);
        }
    }

    /**
     * The overload is chosen by the request's static type, so purchase and restore responses reach
     * different observer methods.
     */
    static synchronized void responseCodeReceived(BillingService.RequestPurchase request, ResponseCode responseCode) {
        if (observer != null) {
            observer.onRequestPurchaseResponse(request, responseCode);
        }
    }

    static synchronized void responseCodeReceived(BillingService.RestoreTransactions request, ResponseCode responseCode) {
        if (observer != null) {
            observer.onRestoreTransactionsResponse(request, responseCode);
        }
    }
}
