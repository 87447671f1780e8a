/*
 * On any click of its view, asks BillingHelper to start the purchase of the no-ads item.
 */
package fennevio.apps.ditalix.free.utils;

import android.view.View;

import fennevio.apps.ditalix.free.R;

import tiny.lib.billing.BillingHelper;

final class NoAdsClickListener implements View.OnClickListener
{
  @Override
  public final void onClick(View v) 
  {
    BillingHelper.requestPurchase(R.string.managed_item_no_ads);
  }
}
