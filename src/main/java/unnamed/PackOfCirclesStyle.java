/*
 * Theme pack that reports itself unavailable when its parent does, or when the managed item named
 * by the ultimate pack string resource is recorded as purchased.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.TinyMiscApp;

final class PackOfCirclesStyle extends ThemePack {
    PackOfCirclesStyle(String id, String title, String summary, String[] themes) {
        super(id, title, summary, R.drawable.pack_of_circles, themes);
    }

    @Override public final boolean isUnavailable() {
        return super.isUnavailable() ||
            AppSettings.isPurchased(TinyMiscApp.getString(
                    R.string.managed_item_pack_ultimate_1));
    }
}
