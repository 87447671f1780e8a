/*
 * Null-safe emptiness checks on any CharSequence; text of only spaces counts as not empty.
 */
package tiny.lib.misc.utils;

/**
 * Text checks where null counts as empty.
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
