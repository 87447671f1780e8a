/*
 * ResponseHandler holds one registered PurchaseObserver and calls these methods from
 * BillingService's reply and broadcast paths. Subclasses supply the activity and the four
 * callbacks. startBuyPageActivity is package-private, so the buy page is launched from inside the
 * billing package.
 */
package tiny.lib.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import tiny.lib.billing.BillingHelper.ResponseCode;
import tiny.lib.billing.model.Transaction;
import unnamed.AppLog;

/**
 * Receives what the store answers, through ResponseHandler.
 */
public abstract class PurchaseObserver {

    protected abstract Activity getSubjectActivity();

    public abstract void onBillingSupported(boolean supported, String type);

    public abstract void onPurchaseStateChange(Transaction transaction);

    public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request, ResponseCode responseCode);

    public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, ResponseCode responseCode);

    /**
     * Starts the store's buy page on the subject activity.
     */
    void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
        Activity activity = getSubjectActivity();
        try {
            // The platform starts the store's page from the pending intent, filling in the given
            // intent with no flag changes. getSubjectActivity must return a live activity here.
            activity.startIntentSender(pendingIntent.getIntentSender(), intent, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is logged, not rethrown, so the purchase request's response code is
            // still handled afterwards.
            AppLog.logErrorWithCause("PurchaseObserver.startBuyPageActivity()", e);
        }
    }
}
