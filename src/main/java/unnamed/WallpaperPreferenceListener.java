package unnamed;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceChangeListener;

final class WallpaperPreferenceListener implements PreferenceChangeListener {

    final PaidPropertyPreference owner;

    WallpaperPreferenceListener(PaidPropertyPreference owner) {
        this.owner = owner;
    }

    @Override
    public final void onPreferenceChanged(MetaPreference preference) {
        // A change activates the preference only when it is purchased. Otherwise it starts the
        // purchase for this product instead of activating.
        if (owner.isPurchased()) {
            owner.onActivated();
        } else {
            WallpaperSettingsActivity.purchaseProduct(owner.getKey());
        }
    }
}
