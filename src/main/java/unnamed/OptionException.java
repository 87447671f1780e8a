package unnamed;

/**
 * Checked exception that carries only a message and no cause.
 */
public final class OptionException extends Exception {

    public OptionException(String msg) {
        super(msg);
    }
}
