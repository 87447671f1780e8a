/*
 * Applies a multi-select list choice. The editor first gets the selected items from the stored
 * preference, with notification, and then applies its props; the MetaPreference argument is not
 * read.
 */
package unnamed;

import fennevio.apps.ditalix.free.ui.widget.SpecificMSListPreference;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

final class SpecificListPrefListener implements PreferenceApplier {
	final ListPropertyBase editor;
	final SpecificMSListPreference preference;

	SpecificListPrefListener(final ListPropertyBase editor, final SpecificMSListPreference preference) {
		this.editor = editor;
		this.preference = preference;
	}

	@Override
	public final void apply(final MetaPreference propertyEditor) {
		editor.setValueAndNotify(preference.getSelectedItems(), true);
		editor.applyProps(true);
	}
}
