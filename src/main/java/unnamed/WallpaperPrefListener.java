package unnamed;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceApplier;

class WallpaperPrefListener implements PreferenceApplier {
	final SpecificListItem host;

	WallpaperPrefListener(final SpecificListItem host) {
		this.host = host;
	}

	@Override
	public final void apply(final MetaPreference propertyEditor) {
		// An option that names a product not bought yet starts its purchase; any other option is
		// handed to onChanged.
		final String productId = ((Option) propertyEditor.getValue()).getDescription();
		if (productId != null && !AppSettings.isPurchased(productId)) {
			WallpaperSettingsActivity.purchaseProduct(productId);
		} else {
			onChanged(propertyEditor);
		}
	}

	/** The chosen option is selected on the host and then applied. */
	public void onChanged(final MetaPreference propertyEditor) {
		propertyEditor.getValue();
		host.selectItem((Option) propertyEditor.getValue());
		host.applyProps(true);
	}
}
