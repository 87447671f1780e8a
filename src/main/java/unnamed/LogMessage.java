/*
 * Builds through Exception's message constructor and adds no fields or methods.
 */
package unnamed;

/**
 * A user event for a crash report: it carries only a message and no cause.
 */
public final class LogMessage extends Exception {

    public LogMessage(String msg) {
        super(msg);
    }
}
