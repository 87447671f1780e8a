package unnamed;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

class WallpaperPrefListener implements PreferenceApplier {
	final SpecificListItem host;

	WallpaperPrefListener(final SpecificListItem host) {
		this.host = host;
	}

	@Override
	public void apply(final MetaPreference propertyEditor) {
		// An option without a product id is selected on the host and then applied; one that
		// names a product starts its purchase.
		if (((Option) propertyEditor.getValue()).getDescription() == null) {
			propertyEditor.getValue();
			host.selectItem((Option) propertyEditor.getValue());
			host.applyProps(true);
		} else {
			WallpaperSettingsActivity.purchaseProduct(((Option) propertyEditor.getValue()).getDescription());
		}
	}
}
