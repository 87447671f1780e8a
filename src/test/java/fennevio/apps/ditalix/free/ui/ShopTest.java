/*
 * Exercises the themes shop: its three tabs, the lists behind each page, applying an owned theme,
 * previewing and trying to buy a locked one, and a reported purchase moving a theme between lists.
 * Each test starts from a bound store and a fresh app state and opens the settings screen before
 * the shop. list() is the way into a page: it switches the pager and waits until that page's
 * fragment has a list with an adapter. Every later read goes through those live adapters.
 */
package fennevio.apps.ditalix.free.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.utils.AppSettings;
import renderer.Renderer;
import tiny.lib.billing.BillingHelper;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.view.ViewPagerHeader;
import unnamed.ShapeType;
import unnamed.ThemeManager;
import unnamed.ThemePack;
import unnamed.ThemePreset;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private MarketBillingService store;
    private ThemesShopActivity shop;

    @Before
    public void setUp() throws Exception {
        store = AppState.store();
        AppState.newStart();
        // The shop is opened from the settings screen.
        Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        shop = Robolectric.buildActivity(ThemesShopActivity.class).setup().get();
    }

    private ListView list(int page) throws Exception {
        ViewPager pager = (ViewPager) shop.findViewById(R.id.viewPager);
        // Switching pages and idling lets the pager create the page's fragment. instantiateItem
        // then hands back the fragment the adapter holds for that page.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment fragment = (Fragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, page);
        // The fragment's view and list adapter may appear after the idle, so the wait polls for
        // both.
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.getView() != null && ((ListView) fragment.getView().findViewById(android.R.id.list)).getAdapter() != null;
            }
        });
        return (ListView) fragment.getView().findViewById(android.R.id.list);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so its text is what the adapter
        // binds for that position now.
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    private static int position(ListView list, ThemePreset theme) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Matches by identity against the adapter's items, and -1 means the theme is not in
            // this list.
            if (adapter.getItem(i) == theme) {
                return i;
            }
        }
        return -1;
    }

    private static int usableThemes() {
        int usable = 0;
        for (ThemePreset theme : ThemeManager.getThemes()) {
            // Counts the themes whose isUnavailable() is true, and the first page is expected to
            // hold exactly these.
            usable += theme.isUnavailable() ? 1 : 0;
        }
        return usable;
    }

    @Test
    public void theShopOpensOnMyThemesAndItsTabsSwitchLists() throws Exception {
        ViewPagerHeader header = (ViewPagerHeader) shop.findViewById(R.id.pagerHeader);
        ViewPager pager = (ViewPager) shop.findViewById(R.id.viewPager);
        assertEquals(3, header.getChildCount());
        assertEquals("My themes", ((TextView) header.getChildAt(0)).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        ListView mine = list(0);
        assertEquals(usableThemes(), mine.getAdapter().getCount());
        boolean currentMarked = false;
        for (int i = 0; i < mine.getAdapter().getCount(); i++) {
            assertTrue(((ThemePreset) mine.getAdapter().getItem(i)).isUnavailable());
            // Every item on the first page has isUnavailable() true, and one row's title is the
            // current theme's name with the " (Current)" suffix.
            currentMarked |= title(row(mine, i)).equals(AppSettings.getPrefs().getName() + " (Current)");
        }
        assertTrue(currentMarked);

        // Tab headers are the header's children in page order, so the second child selects page 1.
        header.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ListView locked = list(1);
        // The first two pages together hold 30 themes, and the third lists 5 packs.
        assertEquals(30 - usableThemes(), locked.getAdapter().getCount());
        assertFalse(((ThemePreset) locked.getAdapter().getItem(0)).isUnavailable());

        ListView packs = list(2);
        assertEquals(5, packs.getAdapter().getCount());
        ThemePack ultimate = (ThemePack) ThemeManager.getPacks().get(0);
        View ultimateRow = row(packs, position(packs, ultimate));
        // Pack 0 of getPacks shows a savings label of -60% and has no color filter on its image.
        assertEquals("-60%", ((TextView) ultimateRow.findViewById(R.id.savings)).getText().toString());
        assertNull(((ImageView) ultimateRow.findViewById(R.id.image)).getColorFilter());
    }

    @Test
    public void aUsableThemeTappedBecomesCurrentAndClosesTheShop() throws Exception {
        ListView mine = list(0);
        ThemePreset leaves = ThemeManager.findThemeByName(TinyMiscApp.getString(R.string.managed_item_theme_leaves));
        int at = position(mine, leaves);
        // performItemClick takes the row view, its position and an id, here the position again.
        mine.performItemClick(row(mine, at), at, at);
        assertEquals(leaves.getId(), AppSettings.getPrefs().getId());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aLockedThemeOpensAPreviewThatShowsItBuysItAndGivesTheCurrentThemeBack() throws Exception {
        ListView locked = list(1);
        final ThemePreset box = ThemeManager.findThemeByName(TinyMiscApp.getString(R.string.managed_item_theme_box));
        int at = position(locked, box);
        locked.performItemClick(row(locked, at), at, at);
        // The shop opens the locked theme for a result, so the preview's outcome comes back to the
        // shop later.
        Intent request = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(box.getId(), request.getStringExtra("theme_id"));

        // The preview is built from the very intent the shop requested. Its surface is then shown
        // so the renderer receives the box theme.
        ActivityController<ThemePreviewActivity> controller = Robolectric.buildActivity(ThemePreviewActivity.class, request).setup();
        ThemePreviewActivity preview = controller.get();
        WSurfaceView surface = (WSurfaceView) preview.findViewById(R.id.previewView);
        AppState.showSurface(surface, true);
        assertEquals(box.getName(), ((TextView) preview.findViewById(R.id.themeName)).getText().toString());
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return String.valueOf(ShapeType.Box.shape.getValue()).equals(Renderer.received("setShapeId"));
            }
        });

        preview.findViewById(R.id.buyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.android.vending.billing.CHECKOUT", shadowOf(preview).getNextStartedActivity().getAction());
        assertFalse(BillingHelper.isPurchased(box.getId()));

        // Stopping the preview makes it finish. The shop then receives RESULT_CANCELED, after
        // which the renderer must return to the current theme's shape_style value.
        controller.pause().stop();
        assertTrue(preview.isFinishing());
        shadowOf(shop).receiveResult(request, Activity.RESULT_CANCELED, null);
        // The expected shape is read from the current theme's config before waiting, as text to
        // match what the renderer received.
        final String current = String.valueOf(((unnamed.Option<?>) AppSettings.getPrefs().getConfig().findItem("shape_style").getCurrentValue()).getValue());
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return current.equals(Renderer.received("setShapeId"));
            }
        });
        // Destroying the preview surface at the end runs each callback's surfaceDestroyed.
        AppState.showSurface(surface, false);
    }

    @Test
    public void aReportedPurchaseMovesTheThemeFromStoreToMyThemes() throws Exception {
        final ThemePreset box = ThemeManager.findThemeByName(TinyMiscApp.getString(R.string.managed_item_theme_box));
        // Both lists are fetched before the purchase, so the wait below sees whether those
        // existing adapters update.
        final ListView locked = list(1);
        final ListView mine = list(0);
        assertTrue(position(locked, box) >= 0);
        // These are the same steps as AppState.buy with a different end: box must leave the locked
        // list and appear on the first page.
        BillingHelper.checkBillingSupported();
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BillingHelper.isTransactionsLoaded();
            }
        });
        store.reportPurchase(box.getId());
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return position(locked, box) < 0 && position(mine, box) >= 0;
            }
        });
    }
}
