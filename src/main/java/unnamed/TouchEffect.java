/*
 * Touch effect choices. Each pairs an index with an IntOption labelled from a string resource, and
 * parse maps index text back to that option.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

public enum TouchEffect {
	Single(0, R.string.touch_effect_single),
	Circle(1, R.string.touch_effect_circle),
	Cross(2, R.string.touch_effect_cross)	;

	/**
	 * Throws NumberFormatException for non-numeric text and returns null for an unmatched index
	 * such as "3".
	 */
	public static Option parse(String v) {
		int index = Integer.parseInt(v);
		for(TouchEffect t : values())
			if(t.index == index)
				return t.value;

		return null;
	}

	public final int index;
	public final IntOption value;

	TouchEffect(int index, String text) {
		this.index = index;
		value = new IntOption(index, text);
	}

	TouchEffect(int index, int textRes) {
		this(index, TinyMiscApp.getString(textRes));
	}
}
