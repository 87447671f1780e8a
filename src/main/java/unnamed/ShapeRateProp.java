/*
 * Slider preference, built with 0.5f passed to SliderPreference, that sends each applied value to
 * GLEngine.setShapeRate; when restart is true it posts "apply_props_start" first.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.Events;

final class ShapeRateProp extends SliderPreference {
	final ThemeSettings owner;

	ShapeRateProp(ThemeSettings owner, String key, CharSequence title, CharSequence summary) {
		super(key, title, summary, 0.5f);
		this.owner = owner;
	}

	// overrides:
	@Override
	protected final void applyValue(Float val, boolean restart) {
		Float rate = (Float) val;
		if(restart)
			Events.getInstance().postEventNoArgs("apply_props_start");

		GLEngine.setShapeRate(rate);
	}
}
