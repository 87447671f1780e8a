/*
 * Three touch modes, each holding an IntegerItem that pairs its engine code with a label string
 * read once when the enum initializes. fromName turns text back into the matching mode's item.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

/**
 * How the wallpaper answers a touch, with the code the engine takes for it.
 */
public enum TouchMode {
    None(0, R.string.touch_mode_none),
    Touch(1, R.string.touch_mode_touch),
    MotionTouch(2, R.string.touch_mode_motion_touch);

    public final IntegerItem value;

    TouchMode(int code, int label) {
        this.value = new IntegerItem(code, TinyMiscApp.getString(label));
    }

    /**
     * The mode's option for its code; null for an unknown code, NumberFormatException for text
     * that is not a number.
     */
    public static Option fromName(String code) {
        int parsed = Integer.parseInt(code);
        // Scans the modes in order, so "2" gives MotionTouch's item and "7" matches none and
        // returns null.
        for (TouchMode mode : values()) {
            if (mode.value.getValue() == parsed) {
                return mode.value;
            }
        }
        return null;
    }
}
