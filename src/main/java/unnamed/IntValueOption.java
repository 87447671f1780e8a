/*
 * Same as IntOption but not final, so it can be subclassed; getName stays final.
 */
package unnamed;

public class IntValueOption extends Option<Integer> {
	public IntValueOption(final int value, final String desc) {
		super(value, desc);
	}

	@Override
	public final String getName() {
		return Integer.toString(getValue());
	}
}
