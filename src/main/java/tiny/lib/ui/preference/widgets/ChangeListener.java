package tiny.lib.ui.preference.widgets;

/**
 * An interface for notifying the clients that any change occured.
 *
 * @see AlphaColorPicker
 */
public interface ChangeListener {
	
	/**
	 * HueRingView calls this when a touch on the ring is released.
	 */
	void onChanged();

}
