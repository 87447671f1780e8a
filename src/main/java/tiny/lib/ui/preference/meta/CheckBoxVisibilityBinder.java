package tiny.lib.ui.preference.meta;

import android.view.View;

/**
 * Shows the view only while the checkbox preference is checked. A hidden or disabled preference
 * falls back to DEFAULT_BINDER, and other preference types are left as they are.
 */
final class CheckBoxVisibilityBinder implements PreferenceBinder {
    @Override
    public final void bind(MetaPreference pref, ViewBinding binding) {
        if (pref instanceof MetaCheckBoxPreference) {
            if (pref.getVisibility() == View.VISIBLE && pref.isEnabled())
                binding.view.setVisibility(((MetaCheckBoxPreference) pref).isChecked() ? View.VISIBLE : View.GONE);
            else
                MetaPreference.DEFAULT_BINDER.bind(pref, binding);
        }
    }
}
