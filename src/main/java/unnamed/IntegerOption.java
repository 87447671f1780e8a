/*
 * Option type that holds an int value together with a name.
 */
package unnamed;

public final class IntegerOption extends Option<Integer> {
    public IntegerOption(int value, String name) {
        super(value, name);
    }
}
