package unnamed;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

final class WallpaperPrefListener implements PreferenceApplier {
	final SpecificListItem host;

	WallpaperPrefListener(final SpecificListItem host) {
		this.host = host;
	}

	@Override
	public final void apply(final MetaPreference propertyEditor) {
		// A non-null value is cast to Option, selected on the host, and then applied.
		if (propertyEditor.getValue() != null) {
			propertyEditor.getValue();
			host.selectItem((Option) propertyEditor.getValue());
			host.applyProps(true);
		} else {
			WallpaperSettingsActivity.purchaseProduct(((Option) propertyEditor.getValue()).getDescription());
		}
	}
}
