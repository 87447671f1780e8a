/*
 * List preference for the touch effect: applying a value posts "apply_props_start" when restart is
 * true, then passes the IntOption's value to GLEngine.setTouchEffect.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.Events;

final class TouchEffectProp extends SpecificListItem {
	final ThemeSettings owner;
	
	TouchEffectProp(ThemeSettings owner, String key, CharSequence title, CharSequence summary, OptionType listType, IntOption items) {
		super(key, title, summary, listType, items);
		this.owner = owner;
	}

	/**
	 * Overridden with an empty body, so no preparation step runs.
	 */
	@Override public final void onPrepare() {}	
	
	private static void applyTouchEffect(IntOption effectType, boolean restart) {
		if(restart)
			Events.getInstance().postEventNoArgs("apply_props_start");
		GLEngine.setTouchEffect(effectType.getValue());
	}	

	@Override
	protected final void applyValue(Option val, boolean restart) {
		// A value that is not an IntOption throws ClassCastException here.
		applyTouchEffect((IntOption) val, restart);
	}
}
