/*
 * Checks that the settings screen shows an ad banner and a remove-ads button until the store
 * reports the no-ads product bought. The button itself only starts a checkout. Each test begins
 * from a bound store and a fresh app state, in that order, then opens the screen.
 */
package fennevio.apps.ditalix.free.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.R;
import tiny.lib.billing.BillingHelper;
import tiny.lib.misc.TinyMiscApp;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private MarketBillingService store;
    private WallpaperSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        store = AppState.store();
        AppState.newStart();
        screen = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
    }

    @Test
    public void theBannerShowsUntilNoAdsIsBought() throws Exception {
        final TextView ad = (TextView) screen.findViewById(R.id.adView);
        final View removeAds = screen.findViewById(R.id.removeAdsButton);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ad.getText().toString());
        assertEquals(View.VISIBLE, removeAds.getVisibility());

        // The click only starts the store's checkout activity, and the banner stays until a
        // purchase is reported.
        removeAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.android.vending.billing.CHECKOUT", shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, ad.getVisibility());

        final String noAds = TinyMiscApp.getString(R.string.managed_item_no_ads);
        // The product id is the no-ads item's string. The store reports it without a prior billing
        // check, and the wait polls the banner until it is gone.
        store.reportPurchase(noAds);
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ad.getVisibility() == View.GONE;
            }
        });
        assertTrue(BillingHelper.isPurchased(noAds));
        assertEquals(View.GONE, removeAds.getVisibility());
    }
}
