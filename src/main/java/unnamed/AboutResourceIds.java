/*
 * Holds four integer resource identifiers; two get their values in a static block, which yields
 * the same constants.
 */
package unnamed;

public final class AboutResourceIds {
    public static final int about = 2131099648;
    public static final int head_appendix;
    public static final int help_not_found;
    public static final int license_text = 2131099651;
    
    static {
        head_appendix = 2131099649;
        help_not_found = 2131099650;
    }
}
