/*
 * Callback for an int value that has changed.
 */
package tiny.lib.ui.preference.widgets;

public interface IntValueListener {
	
	void onValueChanged(int value);

}
