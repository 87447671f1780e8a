/*
 * Ordered group of theme settings for one preset that loads, saves, binds, serializes and applies
 * them together. The constructor runs the subclass's initItems, which fills the list through
 * addItem. It then sets defaults from the given map and loads saved state from app settings. apply
 * posts a start event and queues an apply task on the GL engine; applyAsync queues only a refresh
 * task. toJson and fromJson work per key on visible items only, and skip any item whose value
 * fails.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.GLEngine;

import java.util.ArrayList;
import java.util.Map;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.MetaPreferenceGroup;

public abstract class SettingsGroup implements Iterable<ThemePreference<?>>,
    Dismissible {
    /**
     * Filled during construction; the only assignment is in the constructor.
     */
    private List<ThemePreference<?>> items;
    private final ThemePreset        preset;

    protected abstract void initItems();

    public final List<ThemePreference<?>> getItems() {
        return items;
    }

    @Override public Iterator<ThemePreference<?>> iterator() {
        return items.iterator();
    }

    public final String getName() {
        return preset.getId();
    }

    // Creates with built-in defaults.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SettingsGroup(ThemePreset preset, Map<String, Object> defaults) {
        this.preset = preset;

        // Created before initItems, so that addItem calls made from it have a list to fill.
        this.items = new ArrayList<ThemePreference<?>>();

        // Runs from the constructor, so subclass fields set in the subclass's own constructor are
        // not yet assigned at that point.
        initItems();

        // A null map keeps each item's built-in default; keys with no matching item are ignored.
        if (defaults != null) {
            for (ThemePreference<?> p : items) {
                if (defaults.containsKey(p.getKey())) {
                    ((ThemePreference)p).setDefaultValue(defaults.get(p.getKey()));
                }
            }
        }

        // Runs only after every matching default has been set.
        AppSettings.loadThemeState(this);
    }

    public final void addItem(ThemePreference<?> p) {
        items.add(p);
        // Binds the item to this group as its listener and to this group's preset.
        p.setListener(this);
        p.setPreset(preset);
    }

    public final void apply() {
        // The start event is posted before the task is queued.
        Events.getInstance().postEventNoArgs("apply_props_start");
        GLEngine.getInstance().queueTask(new ApplyThemeTask(this));
    }

    public final void applyAsync() {
        GLEngine.getInstance().queueTask(new ThemeRefreshTask(this));
    }

    /**
     * Loads the saved state again, shows it in every bound view, and gives it to the renderer.
     */
    public final void reloadAll() {
        AppSettings.loadThemeState(this);
        for (ThemePreference<?> p : items) {
            p.refresh();
        }
        // Views are refreshed first; the values then go to the renderer through the refresh task,
        // without the start event that apply posts.
        applyAsync();
    }

    public final void reset() {
        for (ThemePreference<?> p : items) {
            // Each item is reset and its bound views are told the default; this method neither
            // applies nor saves anything.
            p.resetValue();
            p.notifyPreferences(p.getDefaultValue());
        }
    }

    public final void addPreferencesTo(MetaPreferenceGroup prefs) {
        for (ThemePreference<?> i : items) {
            MetaPreference preference = i.bindPreference(prefs.getContext());

            // Items that return no view are left out of the group.
            if (preference != null) {
                prefs.addView(preference);
            }
        }
    }

    /**
     * Saves the theme state to the app settings.
     */
    @Override public final void dismiss() {
        AppSettings.saveThemeState(preset);
    }

    public void fromJson(JSONObject jobj) {
        for (ThemePreference<?> i : items) {
            try {
                // Hidden items are neither read here nor written by toJson.
                if (i.isVisible()) {
                    // getString throws for a missing key, and the catch turns that into a skip, so
                    // a partial object updates only the keys it contains.
                    String value = jobj.getString(i.getKey());
                    if (value != null) {
                        i.setValueFromString(value);
                    }
                }
            }
            catch (Exception e) {
                // Missing or invalid values are skipped.
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <T extends ThemePreference<?>> T findItem(String resId) {
        for (ThemePreference<?> i : items) {
            // The first item with a matching key wins, and no match gives null. The cast is
            // unchecked, so a wrong target type fails at the caller's assignment.
            if (i.getKey().equals(resId)) {
                return (T)i;
            }
        }

        return null;
    }

    public final void toJson(JSONObject jobj) {
        for (ThemePreference<?> i : items) {
            if (i.isVisible()) {
                try {
                    String value = i.valueToString();
                    // For example, an item keyed depth_level is stored as its string form under
                    // depth_level.
                    jobj.put(i.getKey(), value);
                }
                catch (Exception e) {
                    // Values that cannot be stored are skipped.
                }
            }
        }
    }
}
