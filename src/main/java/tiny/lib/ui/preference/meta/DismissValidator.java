/*
 * Callback that can keep a dialog open by returning false.
 */
package tiny.lib.ui.preference.meta;

public interface DismissValidator {
	boolean canDismiss();
}
