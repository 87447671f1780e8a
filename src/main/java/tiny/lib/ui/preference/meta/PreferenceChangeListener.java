package tiny.lib.ui.preference.meta;

/**
 * Receives the preference whose value changed.
 */
public interface PreferenceChangeListener {
    public void onPreferenceChanged(MetaPreference preference);
}
