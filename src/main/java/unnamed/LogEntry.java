/*
 * A log line that holds a level, a message and its creation time. On the first toString it is
 * rendered as a one-letter level tag, a formatted time and the message, and the result is cached.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

final class LogEntry {

    /**
     * The pattern has no year and keeps milliseconds.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat ("MM-dd HH:mm:ss.SSS");

    private String text;
    private String message;
    private long timestamp;
    private int level;

    LogEntry(int level, String message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis();
        this.level = level;
    }

    @Override
    public final String toString() {
        // Built only once: the private fields are set only in the constructor, so the cached text
        // stays valid.
        if (text == null) {
            // Any level other than 0, 10, 20, 30, 40 or 50 keeps the tag U. Level 20 renders as W/
            // followed by the time and message.
            String intro = "U";
            switch (level) {
                case 0:
                    intro = "A";
                    break;
                case 40:
                    intro = "V";
                    break;
                case 50:
                    intro = "D";
                    break;
                case 30:
                    intro = "I";
                    break;
                case 20:
                    intro = "W";
                    break;
                case 10:
                    intro = "E";
                    break;

            }

            this.text = intro + "/ " + DATE_FORMAT.format(new Date(timestamp)) + ": " + message;
        }

        return text;
    }
}
