package fennevio.apps.ditalix.free.utils;

import android.app.Activity;

import tiny.lib.billing.BillingHelper.PurchaseState;
import tiny.lib.billing.BillingHelper.ResponseCode;
import tiny.lib.billing.helper.AbstractBillingObserver;

import tiny.lib.misc.utils.Events;

/**
 * Forwards billing callbacks to the base class and republishes them as events on the Events bus.
 */
public final class BillingObserver extends AbstractBillingObserver
{

	public BillingObserver(Activity a)
	{
		super(a);
	}

	/**
	 * Вызывается при ответе на запрос покупки.
	 * 
	 * @param requestId
	 *            the identifier of the request that was made
	 * @param responseCode
	 *            the error code (if any), associated with the request
	 */
	@Override
	public final void onRequestPurchaseResponse(String requestId, ResponseCode responseCode)
	{
		super.onRequestPurchaseResponse(requestId, responseCode);
	}

	/**
	 * Вызывается после восстановления транзакций.
	 */
	@Override
	public final void onTransactionsRestored()
	{
		super.onTransactionsRestored();
	}

	/**
	 * Возникает при изменении списка покупок.
	 */
	@Override
	public final void onPurchasesChanged()
	{
		super.onPurchasesChanged();
		Events.getInstance().postEventNoArgs("purchases_changed");
	}

	/**
	 * Возникает при изменении состояния покупки.
	 */
	@Override
	public final void onPurchaseStateChanged(String itemId, PurchaseState purchaseState, boolean notify)
	{
		// Only completed purchases are posted. Other states are dropped, and the base handler is
		// not called here.
		if (purchaseState == PurchaseState.PURCHASED)
			Events.getInstance().postEvent("theme_purchased", itemId, purchaseState, notify);
	}

	/**
	 * Возникает после проверки поддержки биллинга.
	 */
	@Override
	public final void onBillingChecked(boolean supported)
	{
		super.onBillingChecked(supported);
		Events.getInstance().postEventNoArgs("billing_support_changed");
	}
}
