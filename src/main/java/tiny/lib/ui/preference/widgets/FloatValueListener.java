/*
 * Callback for a float value that has changed.
 */
package tiny.lib.ui.preference.widgets;

public interface FloatValueListener {
	
	public abstract void onValueChanged(float value);

}
