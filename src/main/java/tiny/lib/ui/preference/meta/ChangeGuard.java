/*
 * One argument-free boolean check, so an implementation decides from its own state.
 */
package tiny.lib.ui.preference.meta;

/**
 * Single check; implementations answer whether a new value may be set.
 */
public interface ChangeGuard {
	boolean canChange();
}
