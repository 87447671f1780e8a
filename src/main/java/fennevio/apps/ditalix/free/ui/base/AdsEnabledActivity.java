/*
 * Shows or hides the banner ad from premium access, once when the activity is created and again on
 * every "purchases_changed" event, so a purchase updates the ad without a restart.
 */
package fennevio.apps.ditalix.free.ui.base;

import android.os.Bundle;

import com.google.ads.AdView;

import fennevio.apps.ditalix.free.utils.AdHelper;

import tiny.lib.misc.app.ExFragmentActivity;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;

import unnamed.ShowOnField;
import unnamed.ThemeManager;

public class AdsEnabledActivity extends ExFragmentActivity
{
	@ShowOnField("R.id.adView")
	private AdView adView;
	
	private final EventListener purchaseListener = new EventListener()
	{
		@Override
		public final void onEvent( final String event_, final Object... args )
		{
			if ( "purchases_changed".equals( event_ ) )
			{
				refreshAds();
			}
		}
	};
	
	@Override
	protected void onCreate( Bundle savedInstanceState_ )
	{
		super.onCreate( savedInstanceState_ );
		
		// The listener is registered before the first refreshAds call, so a purchase event
		// arriving during creation still re-runs the ad check.
		Events.registerMain( purchaseListener, "purchases_changed" );
		
		refreshAds();
	}

	private void refreshAds()
	{
		// A null adView makes refreshAds do nothing, so the method is safe to call before or
		// without the bound ad view.
		if ( adView != null )
		{
			if ( ! ThemeManager.hasPremiumAccess() )
			{
				AdHelper.showAds( adView );
			}
			else
			{
				AdHelper.hideAds( adView );
			}
		}
	}
}
