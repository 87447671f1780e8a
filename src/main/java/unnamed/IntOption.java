/*
 * An Option holding an int whose name is its decimal text, so 5 gives "5".
 */
package unnamed;

public final class IntOption extends Option<Integer> {
	public IntOption(final int value, final String desc) {
		super(value, desc);
	}

	@Override
	public final String getName() {
		return Integer.toString(getValue());
	}
}
