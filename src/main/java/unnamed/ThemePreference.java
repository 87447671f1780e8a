/*
 * Base for one theme setting: it keeps a key, title, summary, default and optional current value,
 * plus a set, built over a WeakHashMap, of the preference widgets bound through bindPreference.
 * getCurrentValue falls back to the default while no value is set, and setValue stores a value and
 * pushes it into every bound widget. applyProps hands the setting to the renderer, and the
 * listener field doubles as the owning settings group.
 */
package unnamed;

import android.content.Context;

import fennevio.apps.ditalix.free.utils.GLEngine;

import java.util.Set;
import java.util.WeakHashMap;

import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaPreference;

public abstract class ThemePreference<T>
{
    /**
     * null means unset, which makes getCurrentValue return defaultValue.
     */
    protected T currentValue;

    /**
     * getSettings casts this to SettingsGroup, so it must be one whenever that is called.
     */
    protected Dismissible listener;

    private CharSequence summary;

    private CharSequence title;

    private T defaultValue;

    private String key;

    private ThemePreset preset;

    private Set<MetaPreference> preferences;

    public void onPrepare()
    {}

    public void applyProps(boolean refresh)
    {
        // Only a refreshing apply posts the start event and goes through a locked task, with the
        // same flag for all three task flags. Without a refresh the value goes to the renderer at
        // once on the calling thread, so that a whole-theme apply has every value in place before
        // its theme update.
        if(refresh)
        {
            Events.getInstance().postEventNoArgs("apply_props_start");
            GLEngine.getInstance().postTaskFlags(new RefreshRunnable(this,refresh), refresh,refresh,refresh);
        }
        else
            new RefreshRunnable(this, false).run();
    }

    public ThemePreference(String key, CharSequence title, CharSequence summary, T defaultValue)
    {
        this.preferences = SetUtils.newSet(new WeakHashMap());
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.defaultValue = defaultValue;
    }

    protected final Set<MetaPreference> getPreferences()
    { return this.preferences; }

    public final T getCurrentValue()
    { return this.currentValue != null ? this.currentValue : this.defaultValue; }

    public abstract String valueToString();

    public final MetaPreference bindPreference(final Context context)
    {
        MetaPreference pref = createPreference(context);
        // Registered so that later value changes reach this widget too.
        this.preferences.add(pref);
        return pref;
    }

    protected abstract void applyValue(T value, boolean notify);

    public final void refresh()
    {
        notifyPreferences(this.getCurrentValue());
    }

    public void notifyPreferences(Object obj)
    {
        // A null value is never pushed, so widgets keep showing their old value.
        if (obj != null) {
            for (MetaPreference pref : this.preferences) {
                // An exception from one widget is swallowed so that the remaining widgets still
                // get the value.
                try {
                    pref.setValueInternal(obj, false);
                } catch (Exception ex) {
                }
            }
        }
    }

    public abstract void setValueFromString(String value);

    /**
     * Widgets are not told; call refresh afterwards to show the default.
     */
    public final void resetValue()
    { this.currentValue = this.defaultValue; }

    public void setValue(T currentValue)
    { setValueAndNotify(currentValue, false); }

    public void setValueAndNotify(T currentValue, boolean notify)
    {
        // Widgets are updated whatever notify is, and notify only decides whether the listener is
        // dismissed; setting null makes getCurrentValue fall back to the default but leaves the
        // widgets unchanged.
        this.currentValue = currentValue;
        this.notifyPreferences(this.currentValue);
        if (notify && this.listener != null) {
            this.listener.dismiss();
        }
    }

    public final T getDefaultValue()
    { return this.defaultValue; }

    /**
     * While no current value is set, this also changes what getCurrentValue returns.
     */
    public final void setDefaultValue(T value)
    { this.defaultValue = value; }

    public final String getKey()
    { return this.key; }

    public final ThemePreset getPreset()
    { return this.preset; }

    public final void setPreset(ThemePreset preset)
    { this.preset = preset; }

    public final CharSequence getSummary()
    { return this.summary; }

    public final CharSequence getTitle()
    { return this.title; }

    /**
     * The settings group that holds this item.
     */
    public final SettingsGroup getSettings()
    { return (SettingsGroup) this.listener; }

    final void setListener(Dismissible listener)
    { this.listener = listener; }

    public boolean isVisible()
    { return true; }

    protected MetaPreference createPreference(Context context) {
        MetaPreference pref = new MetaPreference(context);
        pref.setTitle(this.title);
        pref.setSummary(this.summary);
        pref.setValue(this.getCurrentValue());
        return pref;
    }
}
