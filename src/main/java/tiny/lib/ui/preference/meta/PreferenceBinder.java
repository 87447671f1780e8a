package tiny.lib.ui.preference.meta;

/**
 * Strategy that updates a bound view's state from a preference, as the binder classes here do.
 */
public interface PreferenceBinder {
    public void bind(MetaPreference pref, ViewBinding binding);
}
