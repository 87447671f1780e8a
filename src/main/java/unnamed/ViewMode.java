/*
 * Two view modes, ContentView and ExActionBar, with no extra data or behavior.
 */
package unnamed;

public enum ViewMode {
	ContentView, ExActionBar
}
