package tiny.lib.ui.preference.meta;

/**
 * Single check; implementations answer whether dismissal may go ahead.
 */
public interface DismissGuard {
	boolean canDismiss();
}
