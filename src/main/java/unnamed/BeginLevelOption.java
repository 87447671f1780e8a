/*
 * An integer range preference, given 4 by its superclass call. Its applied value goes straight to
 * GLEngine.setBeginLevel whether or not isSet is true.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class BeginLevelOption extends IntRangePreference {
	final ThemeSettings config;

	BeginLevelOption(
			final ThemeSettings config,
			final String key,
			final CharSequence title,
			final CharSequence summary,
			final Integer defaultValue) {
		super(key, title, 4, summary, defaultValue);
		this.config = config;
	}

	@Override
	protected final void applyValue(final Integer value, final boolean isSet) {
		GLEngine.setBeginLevel((Integer) value);
	}
}
