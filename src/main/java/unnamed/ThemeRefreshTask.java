/*
 * A GL task that reapplies each item of a settings group with applyProps(false), then calls
 * GLEngine.updateTheme once after all items.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;
import fennevio.apps.ditalix.free.utils.GLTask;

final class ThemeRefreshTask extends GLTask {
	final SettingsGroup config;

	ThemeRefreshTask(SettingsGroup config) {
		this.config = config;
	}

	@Override
	public final void run() {
		for ( final ThemePreference item : config.getItems() ) {
			item.applyProps(false);
		}
		GLEngine.updateTheme();
	}
}
