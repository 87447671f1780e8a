/*
 * Names the screens that WallpaperSettingsActivity switches between through setState.
 */
package fennevio.apps.ditalix.free.ui;

public enum SettingsState {
	ThemeSelect, ThemeBrowser, ThemeSettings, FullScreen
}
