/*
 * Callback that receives the theme preset a user clicked in a theme widget.
 */
package fennevio.apps.ditalix.free.ui.widget;

import unnamed.ThemePreset;

public interface OnThemeClickListener {
	abstract void onThemeClick(ThemePreset theme);
}
