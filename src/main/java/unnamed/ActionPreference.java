/*
 * Base for settings that are clickable actions rather than stored values: applying values and
 * props does nothing, the item reports itself as not visible, and the string form is null. The
 * built MetaPreference sends clicks to an ActionPreferenceListener that wraps this item, and
 * subclasses put their action in onActivated.
 */
package unnamed;

import android.content.Context;

import tiny.lib.ui.preference.meta.MetaPreference;

public abstract class ActionPreference extends ThemePreference<Object> {
    @Override
    public final void applyValue(Object value, boolean force) {
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final void applyProps(boolean force) {
    }

    @Override
    public final String valueToString() {
        return null;
    }

    @Override
    public final void setValueFromString(String value) {
    }

    protected abstract void onActivated();

    public ActionPreference(final String key, final CharSequence title, final CharSequence summary) {
        // Null is passed as the value because an action has nothing to store.
        super(key, title, summary, null);
    }

    @Override
    protected MetaPreference createPreference(final Context context) {
        final MetaPreference ret = new MetaPreference(context);
        ret.setTitle(this.getTitle());
        ret.setSummary(this.getSummary());
        ret.setOnPreferenceClickListener(new ActionPreferenceListener(this));
        return ret;
    }

}
