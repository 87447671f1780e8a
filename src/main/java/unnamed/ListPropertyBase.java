/*
 * Theme setting whose value is a list of options, stored as a JSON array of option names.
 * setValueFromString parses such an array and builds each element through the subclass's
 * parseItem. valueToString writes the current options' names back out in list order.
 * createPreference builds a multi-select list view from items that ThemeManager collects for the
 * owning preset and this option source. The view starts with the current selection and gets a
 * listener made from this setting and the view.
 */
package unnamed;

import android.content.Context;

import fennevio.apps.ditalix.free.ui.widget.SpecificMSListPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import tiny.lib.ui.preference.meta.MetaPreference;

public abstract class ListPropertyBase<T extends Option<?>> extends ThemePreference<List<T>> {
    private OptionType source;

    public ListPropertyBase(String name,
                            CharSequence title,
                            CharSequence summary,
                            OptionType source,
                            List<T> initial) {
        // Copies the initial list, so later changes to the caller's list do not reach this
        // setting.
        super(name, title, summary, new ArrayList<T>(initial));
        this.source = source;
    }

    protected abstract T parseItem(String item);

    @Override public final void setValueFromString(String value) {
        try {
            ArrayList<T> items = new ArrayList<T>();
            JSONArray jitems = new JSONArray(value);

            // For example, the string ["a","b"] gives two parsed items in array order. A malformed
            // string is logged, and the current value stays as it was because setValue is never
            // reached.
            for (int i = 0; i < jitems.length(); ++i) {
                String iv = jitems.getString(i);
                T item = parseItem(iv);
                items.add(item);
            }

            setValue(items);
        }
        catch (JSONException e) {
            AppLog.logErrorWithCause("Error", e);
        }
    }

    @Override public final String valueToString() {
        JSONArray pics = new JSONArray();
        int index = 0;

        for (Option i : getCurrentValue()) {
            try {
                // Each name goes at the next index, so the array keeps list order; an empty list
                // gives [].
                pics.put(index++, i.getName());
            }
            catch (JSONException e) {
                AppLog.logErrorWithCause("Error", e);
            }
        }

        String result = pics.toString();
        return result;
    }

    @Override public final MetaPreference createPreference(Context context) {
        List<IntegerOption> items = ThemeManager.collectItems(getPreset(), source);

        SpecificMSListPreference preference = new SpecificMSListPreference(
                context,
                items,
                getCurrentValue());

        preference.setTitle(getTitle());
        preference.setSummary(getSummary());
        preference.setOnPreferenceChangedListener(new SpecificListPrefListener(this, preference));

        return preference;
    }
}
