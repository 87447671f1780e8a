/*
 * Integer color setting that builds a color picker widget showing its current value, and converts
 * that value to and from decimal text.
 */
package unnamed;

import android.content.Context;

import fennevio.apps.ditalix.free.ui.widget.ColorPreference;

import tiny.lib.ui.preference.meta.MetaPreference;

public abstract class ColorSetting extends ThemePreference<Integer>
{
    public ColorSetting(String key, CharSequence title, CharSequence summary, Integer defaultValue)
    { super(key, title, summary, defaultValue); }

    @Override
    public void onPrepare()
    {}

    @Override
    public final MetaPreference createPreference(Context context)
    {
        ColorPreference pref = new ColorPreference(context,null);
        pref.setTitle(getTitle());
        pref.setSummary(getSummary());
        pref.setValue(getCurrentValue());
        // The listener is given this setting, which links widget changes to it.
        pref.setOnPreferenceChangedListener(new PreferenceListener(this));
        return pref;
    }

    @Override
    public final void setValueFromString(String value)
    { setValue(Integer.parseInt(value)); }

    @Override
    public final String valueToString()
    { return Integer.toString(this.getCurrentValue().intValue()); }
}
