/*
 * Color setting that sends each applied color to the GL engine split into its red, green, blue and
 * alpha components.
 */
package unnamed;

import android.graphics.Color;

import fennevio.apps.ditalix.free.utils.GLEngine;

public final class GlowColorProperty extends ColorSetting {
    @Override public final void onPrepare() {

    }

    @Override public final void applyValue(Integer value, boolean safe) {
        int c = (Integer)value;
        // A color of zero (fully transparent black) turns the custom glow color off, and any other
        // value turns it on; the components are sent in either case.
        GLEngine.setNeedGlowColor(c != 0);
        GLEngine.setGlowColor(
                Color.red(c),
                Color.green(c),
                Color.blue(c),
                Color.alpha(c));
    }

    public GlowColorProperty(String name,
                             CharSequence title,
                             CharSequence summary,
                             Integer value) {
        super(name, title, summary, value);
    }
}
