/*
 * Buffered writer with an 8192-char buffer that writes the text "null" in place of a null string.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

final class NullSafeWriter extends BufferedWriter {

    final CrashReporter owner;

    public NullSafeWriter(CrashReporter owner, Writer $out) {
        super($out, 8192);
        this.owner = owner;
    }

    @Override
    public final void write(String $s) throws IOException {
        super.write($s == null ? "null" : $s);
    }

    @Override
    public final void write(String $s, int $off, int $len) throws IOException {
        // For a null string the offset and length apply to "null", so they must fit within four
        // characters.
        super.write($s == null ? "null" : $s, $off, $len);
    }
}
