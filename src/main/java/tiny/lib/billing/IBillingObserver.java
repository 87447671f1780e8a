/*
 * AbstractBillingObserver implements this callback contract. Each method reports one outcome: a
 * support flag, a product id with its state, a change in purchases, or the purchase request with
 * its code.
 */
package tiny.lib.billing;

import android.app.Activity;

import tiny.lib.billing.BillingHelper.PurchaseState;
import tiny.lib.billing.BillingHelper.ResponseCode;

/**
 * Told of billing events on the main thread, once registered with BillingHelper.
 */
public interface IBillingObserver {
    /**
     * The activity that starts the store's buy page, or null to leave it to another.
     */
    Activity getBuyPageBaseActivity();

    void onBillingSupported(boolean supported);

    void onSubscriptionSupported(boolean supported);

    void onPurchaseStateChanged(String productId, PurchaseState state, boolean fromCache);

    void onPurchasesChanged();

    void onRequestPurchaseResponse(BillingService.RequestPurchase request, ResponseCode responseCode);
}
