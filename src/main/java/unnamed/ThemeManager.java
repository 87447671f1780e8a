/*
 * Central registry of theme presets and packs. Both lists are built from ThemeCatalog on first
 * access and kept in static fields. The other methods read these lists to look up themes by id,
 * collect options for a theme, check whether a purchased pack already covers a theme, and decide
 * premium access.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.Profiler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThemeManager {
    private static QueryArrayList<ThemePreset> themes;
    private static QueryArrayList<ThemePack> packs;
    private static HashMap<String, Integer> packPrices;

    /**
     * Linear search by id that returns null when nothing matches; name must not be null, since
     * equals is called on it.
     */
    public static ThemePreset findThemeByName(String name) {
        for (ThemePreset t : getThemes())
            if (name.equals(t.getId()))
                return t;

        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Option<?>> List<T> collectItems(ThemePreset theme, OptionType type) {
        Profiler.begin();

        List<ThemePreset> unsupportedThemes = new ArrayList<ThemePreset>();
        for (ThemePreset t : getThemes())
            if (t.isUnavailable())
                unsupportedThemes.add(t);

        List<T> items = new ArrayList<T>();
        items.addAll((List<T>) theme.getOptions(type).getSecond());
        for (ThemePreset t : unsupportedThemes)
            for (Option item : t.getOptions(type).getFirst())
                if (!items.contains(item))
                    items.add((T)item);

        Profiler.end("Themes.getSpecificItemsList()");
        return items;
    }

    public static TrackedList<ThemePack> getPacks() {
        if (packs == null) {
            packs = new QueryArrayList<ThemePack>();
            ThemeCatalog.addPacks(packs);
        }
        return packs;
    }

    public static boolean conflictsWith(String themeName) {
        int len = getPacks().size();
        // Example: for theme "x", a purchased pack with id "p" whose names include "x" makes this
        // true; a pack whose own id equals the name is skipped.
        for (int i = 0; i < len; i ++) {
            final ThemePack pack = getPacks().get(i);
            if (!pack.getId().equals(themeName)
                    && AppSettings.isPurchased(pack.getId())
                    && pack.containsTheme(themeName))
                return true;
        }
        return false;
    }

    public static HashMap<String, Integer> getPackPrices() {
        if (packPrices == null) {
            packPrices = new HashMap<String, Integer>();
            // Keys are the localized managed-item strings, so lookups must use the same resource
            // text.
            packPrices.put(TinyMiscApp.getString(R.string.managed_item_pack_circles), 50);
            packPrices.put(TinyMiscApp.getString(R.string.managed_item_pack_ultimate_1), 60);
            packPrices.put(TinyMiscApp.getString(R.string.managed_item_pack_mystery), 50);
            packPrices.put(TinyMiscApp.getString(R.string.managed_item_pack_geom), 50);
            packPrices.put(TinyMiscApp.getString(R.string.managed_item_pack_steps), 50);
        }
        return packPrices;
    }

    public static TrackedList<ThemePreset> getThemes() {
        if (themes == null) {
            themes = new QueryArrayList<ThemePreset>();
            ThemeCatalog.addThemes(themes);
        }
        return themes;
    }

    public static boolean hasPremiumAccess() {
        // True when the no-ads item is purchased or when any theme passes EnabledVisibleFilter.
        return AppSettings.isPurchased(TinyMiscApp.getString(R.string.managed_item_no_ads))
                || getThemes().findFirst(new EnabledVisibleFilter()) != null;
    }
}
