/*
 * A slider preference, starting at 0, whose value is read as inverted opacity: the GL engine
 * receives one minus the slider value as the shape alpha.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.Events;

final class AlphaSetting extends SliderPreference {

    final ThemeSettings owner;

    AlphaSetting(ThemeSettings owner, String key, CharSequence title, CharSequence summary) {
        super(key, title, summary, 0f);
        this.owner = owner;
    }

    @Override
    public final void applyValue(Float value, boolean animate) {
        Float invAlpha = (Float) value;
        // When animating, the start event is posted before the engine changes.
        if (animate)
            Events.getInstance().postEventNoArgs("apply_props_start");
        // With a slider value of 0.25 the alpha is 0.75, and the default 0 gives full opacity.
        GLEngine.setShapeAlpha(1f - invAlpha);
    }
}
