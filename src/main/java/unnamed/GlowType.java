/*
 * Enumerates glow styles, each pairing a numeric id with a GlowOption built from that id and its
 * localized title; findStyleById maps a string id back to that option.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

public enum GlowType {
    Eclipse(0, R.string.glow_type_eclipse), 
    Sunrise(1, R.string.glow_type_sunrise), 
    Glass(2, R.string.glow_type_glass), 
    Vegas(3, R.string.glow_type_vegas), 
    GlassVegas(4, R.string.glow_type_glassvegas), 
    Mix(5, R.string.glow_type_mix), 
    Light(6, R.string.glow_type_light);

    public final int id;
    public final GlowOption style;

    /**
     * Throws NumberFormatException for a non-numeric id and returns null when no constant has the
     * parsed id, e.g. "7".
     */
    public static Option findStyleById(String id) {
        GlowOption result = null;
        int _id = Integer.parseInt(id);
        for (GlowType type : values()) {
            if (type.id == _id) {
                result = type.style;
                break;
            }
        }
        return result;
    }

    GlowType(int id, int value) {
        this(id, TinyMiscApp.getString(value));
    }

    GlowType(int id, String value) {
        this.id = id;
        this.style = new GlowOption(id, value);
    }
}
