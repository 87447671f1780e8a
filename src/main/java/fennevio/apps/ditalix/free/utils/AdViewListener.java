/*
 * Ties the remove-ads button to each load result of the given ad view: shown when an ad arrives,
 * hidden when loading fails.
 */
package fennevio.apps.ditalix.free.utils;

import com.google.ads.AdListener;
import com.google.ads.AdView;

final class AdViewListener implements AdListener
{
	final AdView adView;

	AdViewListener(AdView adView)
	{
		this.adView = adView;
	}

	// показываем кнопку отключения рекламы.
	@Override
	public final void onReceiveAd()
	{
		AdHelper.setRemoveAdsVisible(adView, true);
	}

	// скрываем кнопку отключения рекламы.
	@Override
	public final void onFailedToReceiveAd()
	{
		AdHelper.setRemoveAdsVisible(adView, false);
	}
}
