package tiny.lib.ui.preference.meta;

import android.view.View;

/**
 * Mutable holder that pairs a view with the binder that updates it.
 */
public final class ViewBinding {
    public View view;
    public PreferenceBinder binder;
}
