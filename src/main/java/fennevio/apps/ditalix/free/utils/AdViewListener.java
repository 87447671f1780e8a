package fennevio.apps.ditalix.free.utils;

import com.google.ads.AdView;

/**
 * Toggles the remove-ads button of the ad view it was created for.
 */
final class AdViewListener implements com.google.ads.u96e8
{
	final AdView adView;

	AdViewListener(AdView adView)
	{
		this.adView = adView;
	}

	// показываем кнопку отключения рекламы.
	@Override
	public final void 一()
	{
		AdHelper.setRemoveAdsVisible(adView, true);
	}

	// скрываем кнопку отключения рекламы.
	@Override
	public final void 右()
	{
		AdHelper.setRemoveAdsVisible(adView, false);
	}
}
