/*
 * Holds one vibrate pattern and converts it to and from two forms. The first is the
 * colon-separated string, read by the String constructor and written by toPatternString. The
 * second is a Parcel, written field by field in writeToParcel and read back in the same order by
 * the Parcel constructor. Parsing the string is all-or-nothing, and parsed numbers are raised to
 * minimums. The Parcel path copies the values as they are.
 */
package tiny.lib.misc.preference;

import android.os.Parcel;

/**
 * A vibrate pattern: pulses of vibrateMs with pauseMs between them, repeatCount times when
 * repeat is on. Its string form is "mode:repeat:vibrateMs:pauseMs:repeatCount", such as
 * "Simple:1:150:100:3".
 */
public class VibrateType {

    public VibrateMode mode = VibrateMode.Simple;
    public boolean repeat;
    public int vibrateMs = 100;
    public int pauseMs = 200;
    public int repeatCount = 1;

    public VibrateType() {
    }

    /**
     * Parses the string form; a null or malformed pattern leaves the defaults.
     */
    public VibrateType(String pattern) {
        if (pattern == null) {
            return;
        }
        // Anything other than exactly five parts keeps every default; "Simple:1:150:100" has four
        // parts and so changes nothing.
        String[] parts = pattern.split(":");
        if (parts.length != 5) {
            return;
        }
        // All four parts are parsed into locals before any field is assigned. A bad count in the
        // last part therefore leaves the mode and timings at their defaults too, not half-updated.
        // An unknown mode name and a non-numeric part both throw subclasses of
        // IllegalArgumentException, so the single catch covers both.
        try {
            VibrateMode parsedMode = VibrateMode.valueOf(parts[0]);
            int parsedVibrate = Integer.parseInt(parts[2]);
            int parsedPause = Integer.parseInt(parts[3]);
            int parsedCount = Integer.parseInt(parts[4]);
            mode = parsedMode;
            // Repeat is on only for the exact text "1"; "true" or "2" turn it off.
            repeat = "1".equals(parts[1]);
            // Each value is raised to a floor: "Simple:0:5:10:0" gives vibrateMs 10, pauseMs 20
            // and repeatCount 1.
            vibrateMs = Math.max(10, parsedVibrate);
            pauseMs = Math.max(20, parsedPause);
            repeatCount = Math.max(1, parsedCount);
        } catch (IllegalArgumentException e) {
            // keeps the defaults
        }
    }

    /**
     * The read order must match writeToParcel exactly. No floors are applied, and a mode name that
     * is not a constant throws.
     */
    public VibrateType(Parcel source) {
        mode = VibrateMode.valueOf(source.readString());
        repeat = source.readInt() == 1;
        vibrateMs = source.readInt();
        pauseMs = source.readInt();
        repeatCount = source.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode.name());
        dest.writeInt(repeat ? 1 : 0);
        dest.writeInt(vibrateMs);
        dest.writeInt(pauseMs);
        dest.writeInt(repeatCount);
    }

    public String toPatternString() {
        return mode.name() + ":" + (repeat ? 1 : 0) + ":" + vibrateMs + ":" + pauseMs + ":" + repeatCount;
    }
}
