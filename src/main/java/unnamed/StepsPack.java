/*
 * Theme pack drawn with the pack_steps drawable.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;
import tiny.lib.misc.TinyMiscApp;

final class StepsPack extends ThemePack {
	StepsPack(final String id, final String name, final String desc, final String[] nested) {
		super(id, name, desc, R.drawable.pack_steps, nested);
	}


	@Override
	public final boolean isUnavailable() {
		// Unavailable when the base class says so or when the geom pack's managed item has been
		// purchased.
		return super.isUnavailable() || AppSettings.isPurchased(TinyMiscApp.getString(R.string.managed_item_pack_geom));
	}
}
