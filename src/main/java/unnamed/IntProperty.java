/*
 * An Option holding an Integer, adding only a public constructor.
 */
package unnamed;

public final class IntProperty extends Option<Integer> {
    public IntProperty(Integer value, String Name) {
        super(value, Name);
    }
}
