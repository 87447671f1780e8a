/*
 * Callback that receives the clicked MetaPreference itself, not its view.
 */
package tiny.lib.ui.preference.meta;

/**
 * Receives the preference whose row was clicked.
 */
public interface PreferenceClickListener {
    public void onPreferenceClick(MetaPreference preference);
}
