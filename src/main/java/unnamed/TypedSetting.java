/*
 * Abstract IntRangePreference base that passes 7 as the third superclass argument for every
 * subclass.
 */
package unnamed;

public abstract class TypedSetting extends IntRangePreference {
	public TypedSetting(final String prefKey, final CharSequence description, final CharSequence about,
			final Integer defaultValue) {
		super(prefKey, description, 7, about, defaultValue);
	}
}
