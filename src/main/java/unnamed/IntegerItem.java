/*
 * Integer option whose getName returns the value's decimal text rather than the stored name.
 */
package unnamed;

public final class IntegerItem extends Option<Integer> {
	public IntegerItem(int value, String name) {
		super(value, name);
	}
	
	@Override
	public final String getName() {
		return Integer.toString(getValue());
	}
}
