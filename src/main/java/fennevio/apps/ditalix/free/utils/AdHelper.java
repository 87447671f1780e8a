/*
 * Shows a banner ad by making the view visible, attaching a listener and loading a request;
 * hideAds stops loading and hides the view. The remove-ads button follows each load result: the
 * listener shows it when an ad arrives and hides it when loading fails.
 */
package fennevio.apps.ditalix.free.utils;

import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import fennevio.apps.ditalix.free.R;

import unnamed.AppLog;

// хелпер для реклам.
public final class AdHelper
{
	public static final String[] EMPTY_ARRAY = {};

	/**
	 * One listener instance is shared by every remove-ads button this class shows.
	 */
	private static final View.OnClickListener removeAdsClickListener = new NoAdsClickListener();

	// показать рекламу.
	public static void showAds(AdView adView)
	{
		AppLog.logDebugPair("ABHelper", "showAds()");
		final AdRequest request = new AdRequest();
		adView.setVisibility(View.VISIBLE);
		adView.setAdListener(new AdViewListener(adView));
		adView.loadAd(request);
	}

	static void setRemoveAdsVisible(AdView adView, boolean visible)
	{
		try
		{
			// The button is looked up in the ad view's parent, so it must sit beside the ad view;
			// a missing parent or button throws and lands in the catch below.
			final View view = ((View) adView.getParent()).findViewById(R.id.removeAdsButton);
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
			if (visible)
				view.setOnClickListener(removeAdsClickListener);
		}
		catch (Exception e)
		{
			AppLog.logErrorWithDetail("ABHelper", "onPresentScreen()", e);
		}
	}

	public static void hideAds(AdView adView)
	{
		AppLog.logDebugPair("ABHelper", "hideAds()");
		adView.stopLoading();
		adView.setVisibility(View.GONE);
		setRemoveAdsVisible(adView, false);
	}
}
