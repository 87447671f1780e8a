/*
 * Tests the theme catalog and theme settings end to end. It covers how isUnavailable and
 * hasPremiumAccess answer before and after purchases, how the current theme is stored and
 * resolved, and how each kind of setting is saved as JSON in the ditalix_settings preferences and
 * pushed to Renderer setters. It also covers reset, randomize and reload. setUp takes the billing
 * service from AppState before a fresh start, builds a resumed activity for Dialogs and registers
 * a recorder for three events. Purchases go through buy, renderer values are polled with
 * AppState.await, and saved values are read back per theme id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.MarketBillingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.widget.MetaPaidPreference;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.BillingObserver;
import renderer.Renderer;
import tiny.lib.billing.BillingHelper;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.Dialogs;
import tiny.lib.misc.app.ExFragmentActivity;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaPreference;

@RunWith(RobolectricTestRunner.class)
public class ThemeModelTest {

    /**
     * The theme getPrefs resolves to by default, and also the key its settings are saved under in
     * ditalix_settings.
     */
    private static final String DITALIX = "fennevio.apps.ditalix.free.themes.ditalix";

    private Activity activity;
    private MarketBillingService store;
    private BillingObserver observer;
    /**
     * Names of the recorded events in arrival order. JUnit makes a new instance for each test
     * method, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<String>();
    private final EventListener recorder = new EventListener() {
        @Override
        public void onEvent(String event, Object... args) {
            events.add(event);
        }
    };

    @Before
    public void setUp() throws Exception {
        store = AppState.store();
        AppState.newStart();
        activity = Robolectric.buildActivity(ExFragmentActivity.class).setup().get();
        // Dialogs shows its alerts over this activity, and the reset and randomize tests read them
        // back through ShadowDialog.
        Dialogs.setActivity(activity);
        // The observer is registered with BillingHelper only inside buy, so tests that buy nothing
        // never attach it.
        observer = new BillingObserver(activity);
        Events.getInstance().register(recorder, "theme_changed", "apply_props_start", "apply_props_done");
    }

    private static String id(int resId) {
        return TinyMiscApp.getString(resId);
    }

    /**
     * Waits through AppState.await until Renderer's last recorded text for the setter equals the
     * expected string. Values are compared as text, so an int setter is expected as "5" and a
     * float as "0.3".
     */
    private static void awaitRenderer(final String setter, final String value) throws Exception {
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(Renderer.received(setter));
            }
        });
    }

    /**
     * Reads the theme's JSON straight from the preferences, or {} when nothing is stored, so the
     * check sees what was written and not the in-memory config.
     */
    private static JSONObject saved(String themeId) throws Exception {
        return new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("ditalix_settings", 0).getString(themeId, "{}"));
    }

    /**
     * The observer is registered before AppState.buy reports the purchase through the store, so it
     * can receive the result.
     */
    private void buy(String productId) throws Exception {
        BillingHelper.registerObserver(observer);
        AppState.buy(store, productId);
    }

    @Test
    public void catalogListsThirtyThemesAndFivePacksWithSavings() {
        List<ThemePreset> themes = ThemeManager.getThemes();
        assertEquals(30, themes.size());
        assertEquals(5, ThemeManager.getPacks().size());
        // The set catches duplicate ids: 30 themes with fewer than 30 distinct ids fails the size
        // check.
        HashSet<String> ids = new HashSet<String>();
        for (ThemePreset theme : themes) {
            ids.add(theme.getId());
            assertNotNull(theme.getConfig());
        }
        assertEquals(30, ids.size());
        // Pack prices are keyed by the pack's product id string from resources.
        assertEquals(Integer.valueOf(60), ThemeManager.getPackPrices().get(id(R.string.managed_item_pack_ultimate_1)));
        assertEquals(Integer.valueOf(50), ThemeManager.getPackPrices().get(id(R.string.managed_item_pack_circles)));
    }

    @Test
    public void aPaidThemeIsUsableOnlyOnceBoughtOrInABoughtPack() throws Exception {
        assertTrue(ThemeManager.findThemeByName(DITALIX).isUnavailable());
        assertTrue(ThemeManager.findThemeByName(id(R.string.managed_item_theme_leaves)).isUnavailable());
        ThemePreset circles = ThemeManager.findThemeByName(id(R.string.managed_item_theme_circles));
        ThemePreset box = ThemeManager.findThemeByName(id(R.string.managed_item_theme_box));
        assertFalse(circles.isUnavailable());
        assertFalse(box.isUnavailable());
        assertFalse(ThemeManager.hasPremiumAccess());

        // Buying the circles pack flips isUnavailable for every theme in it, such as circles and
        // radiation, but not for box, which lies outside that pack. Any pack purchase also turns
        // hasPremiumAccess on.
        buy(id(R.string.managed_item_pack_circles));
        assertTrue(circles.isUnavailable());
        assertTrue(ThemeManager.findThemeByName(id(R.string.managed_item_theme_radiation)).isUnavailable());
        assertFalse(box.isUnavailable());
        assertTrue(ThemeManager.hasPremiumAccess());

        // A single theme is bought by its own id, which serves as its product id.
        buy(box.getId());
        assertTrue(box.isUnavailable());
    }

    @Test
    public void theCurrentThemeFallsBackToDitalixWhenTheStoredOneIsLocked() {
        String box = id(R.string.managed_item_theme_box);
        // box is stored and reported as current, yet while it is not bought getPrefs resolves to
        // the default theme.
        AppSettings.setCurrentTheme(box);
        assertTrue(AppSettings.isCurrentTheme(box));
        assertEquals(DITALIX, AppSettings.getPrefs().getId());
    }

    @Test
    public void choosingAUsableThemeStoresItAndPushesAllItsSettings() throws Exception {
        // The surface is shown for this test only and hidden in finally, so a failed assertion
        // still leaves none behind for the next test.
        WSurfaceView view = new WSurfaceView(activity);
        activity.setContentView(view);
        AppState.showSurface(view, true);
        try {
            String leaves = id(R.string.managed_item_theme_leaves);
            // The updateTheme count is taken before the change, so the wait below looks for a new
            // call and not one made earlier.
            final int updates = Renderer.calls("updateTheme");
            AppSettings.setCurrentTheme(leaves);
            // theme_changed is already recorded once apply returns. apply_props_done and the
            // renderer update come later and have to be awaited.
            AppSettings.getPrefs().getConfig().apply();
            assertTrue(events.contains("theme_changed"));
            assertEquals(leaves, AppSettings.getPrefs().getId());
            AppState.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return events.contains("apply_props_done") && Renderer.calls("updateTheme") > updates;
                }
            });
            assertTrue(events.contains("apply_props_start"));
            SettingsGroup config = AppSettings.getPrefs().getConfig();
            assertEquals(String.valueOf(ShapeType.Leaves.shape.getValue()), Renderer.received("setShapeId"));
            // env_force is kept as an integer and sent divided by 10, so a stored 7 reaches
            // setEnvForce as 0.7.
            assertEquals(String.valueOf(((Integer) config.findItem("env_force").getCurrentValue()) / 10f), Renderer.received("setEnvForce"));
            assertEquals(String.valueOf(config.findItem("depth_level").getCurrentValue()), Renderer.received("setDepthLevel"));
        } finally {
            AppState.showSurface(view, false);
        }
    }

    @Test
    public void eachKindOfSettingIsSavedAndReachesItsSetter() throws Exception {
        SettingsGroup config = AppSettings.getPrefs().getConfig();
        // Setting 30 on the row sends and saves 0.3, so this slider's value is divided by 100.
        MetaPreference slider = config.findItem("bg_brightness").bindPreference(activity);
        slider.setValueIfAllowed(30);
        awaitRenderer("setColorRate", "0.3");
        assertEquals("0.3", saved(DITALIX).getString("bg_brightness"));

        config.findItem("depth_level").bindPreference(activity).setValueIfAllowed(5);
        awaitRenderer("setDepthLevel", "5");
        assertEquals("5", saved(DITALIX).getString("depth_level"));

        // 0x80112233 reaches setGlowColor as its red, green, blue and alpha bytes in decimal:
        // 0x11=17, 0x22=34, 0x33=51, 0x80=128. Setting a colour also turns setNeedGlowColor on.
        config.findItem("glow_color").bindPreference(activity).setValueIfAllowed(0x80112233);
        awaitRenderer("setGlowColor", "17 34 51 128");
        assertEquals("true", Renderer.received("setNeedGlowColor"));

        SpecificListItem<?> shape = config.findItem("shape_style");
        // The last shape offered for this theme is picked. The inequality check makes sure the
        // wait cannot pass on the value that was already there.
        List<Option<?>> shapes = ThemeManager.collectItems(shape.getPreset(), OptionType.Shape);
        Option<?> other = shapes.get(shapes.size() - 1);
        assertNotEquals(shape.getCurrentValue(), other);
        shape.bindPreference(activity).setValueIfAllowed(other);
        awaitRenderer("setShapeId", other.getName());
        assertEquals(other.getName(), saved(DITALIX).getString("shape_style"));

        // animation_type2 takes a list of options. Lines alone sends setAnimRandom false and
        // setAnimLines true, and is saved as the JSON array text ["1"].
        config.findItem("animation_type2").bindPreference(activity)
                .setValueIfAllowed(new ArrayList<Option<?>>(Arrays.asList(AnimationType.Lines.label)));
        awaitRenderer("setAnimRandom", "false");
        assertEquals("true", Renderer.received("setAnimLines"));
        assertEquals("[\"1\"]", saved(DITALIX).getString("animation_type2"));

        // user_image both saves and sends the value of the chosen preview, here the fourth.
        config.findItem("user_image").bindPreference(activity).setValueIfAllowed(UserImages.previews[3]);
        awaitRenderer("setUserImage", UserImages.previews[3].getValue());
        assertEquals(UserImages.previews[3].getValue(), saved(DITALIX).getString("user_image"));
    }

    @Test
    public void resetRestoresTheDefaultsAndRandomizeKeepsNewValues() throws Exception {
        SettingsGroup config = AppSettings.getPrefs().getConfig();
        ThemePreference<Integer> depth = config.findItem("depth_level");
        // depth_level is moved to 6 first so the reset has a change to undo.
        depth.bindPreference(activity).setValueIfAllowed(6);
        awaitRenderer("setDepthLevel", "6");

        MetaPreference reset = config.findItem("RRRESET!").bindPreference(activity);
        // Reset and randomize are rows whose first child is clicked like a tap. Each asks for
        // confirmation in a dialog, and idling the main looper runs what the positive button
        // posted.
        reset.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset restores the default both in memory and in the saved JSON.
        assertEquals(depth.getDefaultValue(), depth.getCurrentValue());
        assertEquals(String.valueOf(depth.getDefaultValue()), saved(DITALIX).getString("depth_level"));

        // The JSON text is captured first so the randomize can be seen to change it. Afterwards
        // every visible item's saved string must match its valueToString.
        String before = saved(DITALIX).toString();
        MetaPreference randomize = config.findItem(id(R.string.managed_item_randomize_property_id)).bindPreference(activity);
        randomize.getChildAt(0).performClick();
        AlertDialog understand = (AlertDialog) ShadowDialog.getLatestDialog();
        understand.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject after = saved(DITALIX);
        assertNotEquals(before, after.toString());
        for (ThemePreference<?> item : config) {
            if (item.isVisible()) {
                assertEquals(item.valueToString(), after.getString(item.getKey()));
            }
        }
        // depth_level stays at its default after randomize, so it is not among the values
        // randomize changes.
        assertEquals(String.valueOf(depth.getDefaultValue()), after.getString("depth_level"));
    }

    @Test
    public void aPaidRowRefreshesWhenPurchasesChange() throws Exception {
        // An empty onActivated is enough to bind a row, since the test only watches the paid band.
        PaidPropertyPreference paid = new PaidPropertyPreference() {
            @Override
            protected void onActivated() {
            }
        };
        MetaPaidPreference row = (MetaPaidPreference) paid.bindPreference(activity);
        View band = row.findViewById(R.id.paidBand);
        assertEquals(View.VISIBLE, band.getVisibility());
        buy(paid.getKey());
        // The band should become GONE after the purchase, and the test waits for it instead of
        // checking at once.
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return band.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void aThemesSettingsReloadFromItsJsonOnTheNextStart() throws Exception {
        SettingsGroup config = AppSettings.getPrefs().getConfig();
        config.findItem("env_force").bindPreference(activity).setValueIfAllowed(7);
        awaitRenderer("setEnvForce", "0.7");

        // After newStart a new group is built from the saved JSON, and env_force comes back as the
        // Integer 7.
        AppState.newStart();
        SettingsGroup reloaded = AppSettings.getPrefs().getConfig();
        assertNotSameGroup(config, reloaded);
        assertEquals(Integer.valueOf(7), reloaded.findItem("env_force").getCurrentValue());

        // A save from before animation_type2 keeps its animations: code 3 is Random and Lines.
        JSONObject legacy = saved(DITALIX).put("animation_type", "3");
        // Without animation_type2 the next start sees only the old animation_type code. commit
        // writes synchronously, so the value is stored before newStart reads it.
        legacy.remove("animation_type2");
        RuntimeEnvironment.getApplication().getSharedPreferences("ditalix_settings", 0).edit()
                .putString(DITALIX, legacy.toString()).commit();
        AppState.newStart();
        assertEquals(Arrays.asList(AnimationType.Random.label, AnimationType.Lines.label),
                AppSettings.getPrefs().getConfig().findItem("animation_type2").getCurrentValue());
    }

    /**
     * Compares object identity only, so a reloaded group with equal contents still passes.
     */
    private static void assertNotSameGroup(SettingsGroup before, SettingsGroup after) {
        assertFalse(before == after);
    }
}
