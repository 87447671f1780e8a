package tiny.lib.ui.preference.meta;

/**
 * Single-method callback that receives a preference to act on.
 */
public interface PreferenceApplier {
    public void apply(MetaPreference pref);
}
