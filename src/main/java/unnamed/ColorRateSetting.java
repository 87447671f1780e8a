/*
 * A slider preference, defaulting to 0.5, whose applied value goes straight to the GL engine as
 * the colour rate, whether or not animate is set.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class ColorRateSetting extends SliderPreference {
    final ThemeSettings owner;

    ColorRateSetting(ThemeSettings owner, String key, CharSequence title, CharSequence summary) {
        super(key, title, summary, 0.5f);
        this.owner = owner;
    }

    @Override
    protected final void applyValue(Float value, boolean animate) {
        GLEngine.setColorRate((Float) value);
    }
}
