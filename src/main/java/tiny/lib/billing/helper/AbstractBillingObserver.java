/*
 * Turns IBillingObserver into optional hooks. The interface's billing-support and
 * purchase-response methods are final and forward to onBillingChecked and to the product-id
 * overload. Every other callback does nothing unless overridden. onTransactionsRestored is not
 * part of the interface.
 */
package tiny.lib.billing.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

import tiny.lib.billing.BillingHelper.PurchaseState;
import tiny.lib.billing.BillingHelper.ResponseCode;
import tiny.lib.billing.BillingService;
import tiny.lib.billing.IBillingObserver;

/**
 * Billing observer of an activity, held weakly so that the activity can go. Subclasses override
 * the callbacks they need; a purchase response comes with the product id.
 */
public abstract class AbstractBillingObserver implements IBillingObserver {

    private final WeakReference<Activity> activity;

    protected AbstractBillingObserver(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public Activity getBuyPageBaseActivity() {
        // Null once the activity has been collected, which the interface reads as leaving the buy
        // page to another.
        return activity.get();
    }

    @Override
    public final void onBillingSupported(boolean supported) {
        onBillingChecked(supported);
    }

    @Override
    public void onSubscriptionSupported(boolean supported) {
    }

    @Override
    public final void onRequestPurchaseResponse(BillingService.RequestPurchase request, ResponseCode responseCode) {
        // Passes on only the product id; the request's type and payload are dropped.
        onRequestPurchaseResponse(request.productId, responseCode);
    }

    public void onRequestPurchaseResponse(String productId, ResponseCode responseCode) {
    }

    public void onTransactionsRestored() {
    }

    @Override
    public void onPurchasesChanged() {
    }

    public void onBillingChecked(boolean supported) {
    }

    @Override
    public void onPurchaseStateChanged(String productId, PurchaseState state, boolean fromCache) {
    }
}
