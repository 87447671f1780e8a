/*
 * Action preference for the randomize property whose view shows purchase state. createPreference
 * registers for purchases_changed events and builds a paid preference marked with the current
 * state. Each such event runs a CallbackRunner task. notifyPreferences pushes the purchase flag to
 * every bound paid view. A property counts as purchased when its key has been bought or when
 * ThemeManager reports a conflict for that key.
 */
package unnamed;

import android.content.Context;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.widget.MetaPaidPreference;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaPreference;

public abstract class PaidPropertyPreference extends ActionPreference implements EventListener {
    /**
     * Key, title and summary all come from string resources, so every subclass shares the
     * randomize item's key.
     */
    public PaidPropertyPreference() {
        super(TinyMiscApp.getString(R.string.managed_item_randomize_property_id),
                TinyMiscApp.getString(R.string.title_randomize),
                TinyMiscApp.getString(R.string.summary_randomize));
    }

    @Override protected abstract void onActivated();

    /**
     * Whether or not the property is mapped to purchased item.
     *
     * @return is property purchased
     */
    public boolean isPurchased() {
        return AppSettings.isPurchased(getKey()) || ThemeManager.conflictsWith(getKey());
    }

    @Override public final void notifyPreferences(Object newValue) {
        super.notifyPreferences(newValue);

        for (MetaPreference p : getPreferences()) {
            // Null slots and bound views of other types are skipped.
            if (p != null && p instanceof MetaPaidPreference) {
                MetaPaidPreference pp = (MetaPaidPreference)p;
                pp.setPurchased(isPurchased());
            }
        }
    }

    @Override protected final MetaPreference createPreference(Context context) {
        // Registers on every view creation, before the view is built.
        Events.getInstance().registerSimple(this, "purchases_changed");

        MetaPaidPreference p = new MetaPaidPreference(context);
        p.setTitle(getTitle());
        p.setSummary(getSummary());
        p.setPurchased(isPurchased());
        p.setOnPreferenceClickListener(new WallpaperPreferenceListener(this));

        return p;
    }

    @Override public void onEvent(String name, Object... args) {
        TinyMiscApp.runTask(new CallbackRunner(this));
    }
}
