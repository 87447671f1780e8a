package tiny.lib.ui.preference.meta;

import android.view.View;

/**
 * Copies the preference's visibility and enabled flag onto the bound view. Any state other than
 * VISIBLE, INVISIBLE included, becomes GONE.
 */
final class VisibilityBinder implements PreferenceBinder {
    @Override
    public final void bind(MetaPreference pref, ViewBinding binding) {
        binding.view.setVisibility(pref.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.view.setEnabled(pref.isEnabled());
    }
}
