/*
 * Lists three ways text can be matched when filtering.
 */
package tiny.lib.misc.app;

public enum MatchMode {
    ANY,
    
    WORD,
    
    EXACT
}
