/*
 * A list setting whose integer value becomes the GLEngine restart mode, after which the user_image
 * setting is applied again. Both applyValue overloads cast the value to IntValueOption, so a value
 * of any other type throws ClassCastException.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;
import tiny.lib.misc.utils.Events;

final class RestartSetting extends SpecificListItem {
	final ThemeSettings outer;

	RestartSetting(final ThemeSettings outer, final String key, final CharSequence title, final CharSequence description,
			final OptionType type, final IntValueOption defaultValue) {
		super(key, title, description, type, defaultValue);
		this.outer = outer;
	}


	@Override
	public final void onPrepare() {
	}


	@Override
	protected final void applyValue(final Object value, final boolean needPropagate) {
		applyRestartMode((IntValueOption)value, needPropagate);
	}


	@Override
	protected final void applyValue(final Option value, final boolean needPropagate) {
		applyRestartMode((IntValueOption)value, needPropagate);
	}


	private void applyRestartMode(final IntValueOption value, final boolean needPropagate) {
		// Only a propagating change posts apply_props_start, and it posts it before the mode is
		// switched.
		if (needPropagate) {
			Events.getInstance().postEventNoArgs("apply_props_start");
		}

		GLEngine.setRestartMode(value.getValue());
		// Re-applies user_image with false once the new restart mode is in place.
		getSettings().findItem("user_image").applyProps(false);
	}
}
