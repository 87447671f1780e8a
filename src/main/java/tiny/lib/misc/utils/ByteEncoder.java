/*
 * Turns bytes into Base64 text with no line breaks, using the platform Base64 codec.
 */
package tiny.lib.misc.utils;

import android.util.Base64;

public final class ByteEncoder {

    /**
     * Base64 in one line; the same bytes always give the same text.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
