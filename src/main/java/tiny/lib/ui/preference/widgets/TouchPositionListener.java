/*
 * Callback for a touch position given as x and y coordinates.
 */
package tiny.lib.ui.preference.widgets;

public interface TouchPositionListener {
	
	void onPositionChanged(float x, float y);

}
