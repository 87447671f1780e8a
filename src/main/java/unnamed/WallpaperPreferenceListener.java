package unnamed;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceClickListener;

final class WallpaperPreferenceListener implements PreferenceClickListener {

    final PaidPropertyPreference owner;

    WallpaperPreferenceListener(PaidPropertyPreference owner) {
        this.owner = owner;
    }

    @Override
    public final void onPreferenceClick(MetaPreference preference) {
        // A click activates the preference only when it is purchased. Otherwise it starts the
        // purchase for this product instead of activating.
        if (owner.isPurchased()) {
            owner.onActivated();
        } else {
            WallpaperSettingsActivity.purchaseProduct(owner.getKey());
        }
    }
}
