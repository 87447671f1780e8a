/*
 * Drives the wallpaper settings screen through its two layouts, theme selection, settings pane,
 * full-screen toggle, events after teardown, renderer updates and the set-as-wallpaper chooser.
 * Each test starts from a bound store and a fresh app state. open() builds the activity through
 * its whole start-up and shows its preview surface, and tearDown destroys whatever controller is
 * left. Views are found by id or by walking the tree with find(), and waits on the renderer go
 * through AppState.await so the app's threads can deliver.
 */
package fennevio.apps.ditalix.free.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.widget.FeaturedView;
import fennevio.apps.ditalix.free.ui.widget.SpecificListPreference;
import fennevio.apps.ditalix.free.ui.widget.ThemeIcon;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.wallpaper.DitalixWallpaper;
import renderer.Renderer;
import tiny.lib.billing.BillingHelper;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaCheckBoxPreference;
import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.MetaPreferenceGroup;
import unnamed.ShapeType;
import unnamed.ThemeManager;
import unnamed.ThemePreset;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private MarketBillingService store;
    private ActivityController<WallpaperSettingsActivity> controller;
    private WallpaperSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        store = AppState.store();
        AppState.newStart();
    }

    @After
    public void tearDown() {
        // A test that has already destroyed its screen sets controller to null, so the screen is
        // not destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the screen as the system does, and shows its preview surface. */
    private void open() {
        // Reassigns both fields, so a second open() in one test replaces the earlier screen, which
        // that test destroys first.
        controller = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        screen = controller.get();
        AppState.showSurface((WSurfaceView) screen.findViewById(R.id.previewView), true);
        // Idling runs the work posted by the surface callbacks before the test looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ThemePreset theme(int resId) {
        return ThemeManager.findThemeByName(TinyMiscApp.getString(resId));
    }

    /**
     * Depth-first, pre-order walk that includes root itself. Matches are appended to found, which
     * is also returned so callers can pass a new list inline.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private void tapFeatured(ThemePreset theme) {
        FeaturedView featured = (FeaturedView) screen.findViewById(R.id.featuredThemePreview);
        // The featured view is given the theme directly, so any preset or pack can be tapped
        // without waiting for the screen to pick one.
        featured.setTheme(theme);
        featured.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensInBothLayoutsWithPreviewSelectionAndCurrentTheme() {
        open();
        assertNotNull(screen.findViewById(R.id.previewView));
        // The default layout has no themesView. With "+large" the screen shows themesView, holding
        // the current theme preview, beside settingsView, holding the theme preferences.
        assertNull(screen.findViewById(R.id.themesView));
        View current = screen.findViewById(R.id.currentThemePreview);
        assertEquals(AppSettings.getPrefs().getName(), ((TextView) current.findViewById(R.id.text)).getText().toString());
        // The first screen is destroyed before the qualifiers change and a second one opens.
        // tearDown then destroys only the second.
        controller.pause().stop().destroy();

        RuntimeEnvironment.setQualifiers("+large");
        open();
        assertNotNull(screen.findViewById(R.id.themesView));
        assertNotNull(screen.findViewById(R.id.themesView).findViewById(R.id.currentThemePreview));
        assertNotNull(screen.findViewById(R.id.settingsView).findViewById(R.id.themePrefs));
    }

    @Test
    public void aUsableFeaturedThemeBecomesCurrentAndTheSettingsPaneFollows() throws Exception {
        RuntimeEnvironment.setQualifiers("+large");
        open();
        tapFeatured(theme(R.string.managed_item_theme_leaves));
        assertEquals(TinyMiscApp.getString(R.string.managed_item_theme_leaves), AppSettings.getPrefs().getId());
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the renderer reports the Leaves shape's value, compared as text.
                return String.valueOf(ShapeType.Leaves.shape.getValue()).equals(Renderer.received("setShapeId"));
            }
        });
        boolean leavesShown = false;
        View pane = screen.findViewById(R.id.settingsView);
        for (SpecificListPreference row : find(pane, SpecificListPreference.class, new ArrayList<SpecificListPreference>())) {
            // Compares with ==, so a row counts only when it holds the very Option object of the
            // Leaves shape.
            leavesShown |= row.getValue() == ShapeType.Leaves.shape;
        }
        assertTrue(leavesShown);
    }

    @Test
    public void aLockedThemeOpensItsPreviewAndALockedPackItsPurchase() {
        open();
        ThemePreset box = theme(R.string.managed_item_theme_box);
        // After a fresh start, tapping the box theme opens its preview, with the theme's id in the
        // "theme_id" extra, instead of applying it.
        tapFeatured(box);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(box.getId(), preview.getStringExtra("theme_id"));

        // The second pack is not bought, so tapping it starts the store's checkout and neither
        // buys it nor makes it current.
        tapFeatured(ThemeManager.getPacks().get(1));
        assertEquals("com.android.vending.billing.CHECKOUT", shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(BillingHelper.isPurchased(ThemeManager.getPacks().get(1).getId()));
        assertFalse(AppSettings.isCurrentTheme(ThemeManager.getPacks().get(1).getId()));
    }

    @Test
    public void settingsAndFullScreenComeAndGoWithBack() {
        open();
        MetaPreference settings = (MetaPreference) screen.findViewById(R.id.settingsButton);
        // A MetaPreference takes its click on its first child, not on itself.
        settings.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.themePrefs));
        assertNull(screen.findViewById(R.id.currentThemePreview));
        // Back leaves the settings pane first and restores the theme selection instead of
        // finishing the activity.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.currentThemePreview));

        TextView fullScreen = (TextView) screen.findViewById(R.id.fullScreenBtn);
        View panes = screen.findViewById(R.id.setupContainer);
        assertEquals("Full screen", fullScreen.getText().toString());
        fullScreen.performClick();
        assertEquals(View.GONE, panes.getVisibility());
        assertEquals("Preview", fullScreen.getText().toString());
        fullScreen.performClick();
        assertEquals(View.VISIBLE, panes.getVisibility());
        assertEquals("Full screen", fullScreen.getText().toString());
        // Entering full screen again and then pressing back must leave full screen and keep the
        // activity running.
        fullScreen.performClick();
        screen.onBackPressed();
        assertEquals(View.VISIBLE, panes.getVisibility());
        assertEquals("Full screen", fullScreen.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aLeftThemesPaneAndAClosedScreenTakeNoMoreEvents() {
        open();
        ThemeIcon left = (ThemeIcon) screen.findViewById(R.id.currentThemePreview);
        // The themes pane's icon is kept across the switch to settings. A theme change posted
        // while that pane is gone must not update it.
        String shown = left.getTheme().getId();
        ((MetaPreference) screen.findViewById(R.id.settingsButton)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings.setCurrentTheme(TinyMiscApp.getString(R.string.managed_item_theme_leaves));
        Events.getInstance().postEventNoArgs("theme_changed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, left.getTheme().getId());

        // After destroy, an apply_props_start event must not create a progress dialog. Clearing
        // controller makes tearDown skip the destroyed screen.
        controller.pause().stop().destroy();
        Events.getInstance().postEventNoArgs("apply_props_start");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.progressDialog);
        controller = null;
    }

    @Test
    public void aChangedSettingReachesTheRendererBehindTheApplyingDialog() throws Exception {
        open();
        ((MetaPreference) screen.findViewById(R.id.settingsButton)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MetaPreferenceGroup group = (MetaPreferenceGroup) screen.findViewById(R.id.themePrefs);
        MetaPreference depth = null;
        // The last row whose title matches the depth-level string wins. With no match, depth stays
        // null and setValueIfAllowed throws NullPointerException.
        for (MetaPreference row : find(group, MetaPreference.class, new ArrayList<MetaPreference>())) {
            if (TinyMiscApp.getString(R.string.title_depth_level).equals(row.getTitle().toString())) {
                depth = row;
            }
        }
        // Setting the value shows a ProgressDialog while the change is applied. The wait ends only
        // when the renderer has "6" and that dialog is no longer showing.
        depth.setValueIfAllowed(6);
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog applying = ShadowDialog.getLatestDialog();
        assertTrue(applying instanceof ProgressDialog);
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "6".equals(Renderer.received("setDepthLevel")) && !applying.isShowing();
            }
        });
    }

    @Test
    public void thePerformanceCheckboxesSwitchOffsetsAndPreviewScroll() {
        open();
        ((MetaPreference) screen.findViewById(R.id.settingsButton)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MetaCheckBoxPreference offsets = (MetaCheckBoxPreference) screen.findViewById(R.id.prefPerformanceOffsets);
        MetaCheckBoxPreference scroll = (MetaCheckBoxPreference) screen.findViewById(R.id.prefPreviewScroll);
        // A fresh start has offscreen mode on with the offsets box unchecked, and ticking the box
        // turns offscreen mode off.
        assertTrue(AppSettings.isOffscreenMode());
        assertFalse(offsets.isChecked());
        offsets.getChildAt(0).performClick();
        assertFalse(AppSettings.isOffscreenMode());
        // After that click the scroll box reads checked, and clicking it leaves isPreviewScroll()
        // true.
        assertTrue(scroll.isChecked());
        scroll.getChildAt(0).performClick();
        assertTrue(AppSettings.isPreviewScroll());
    }

    @Test
    public void setAsWallpaperStartsTheChooserAndHidesOnceSet() throws Exception {
        open();
        MetaPreference set = (MetaPreference) screen.findViewById(R.id.setWallpaperButton);
        assertEquals(View.VISIBLE, set.getVisibility());
        set.getChildAt(0).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser intent names this wallpaper's service class in the live-wallpaper component
        // extra.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        ComponentName wallpaper = chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(DitalixWallpaper.class.getName(), wallpaper.getClassName());

        // The system's part: the user picked this wallpaper in the chooser, which may set it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(screen).setWallpaperComponent(wallpaper);
        // Pausing and resuming makes the screen check the current wallpaper again, and the button
        // hides once it is this one.
        controller.pause().resume();
        assertEquals(View.GONE, set.getVisibility());
    }
}
