/*
 * Slider setting, with a default of 0.5, whose applied value goes to the GL engine as the back
 * rate.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.misc.utils.Events;

final class BackRateProperty extends SliderPreference {
    final ThemeSettings owner;

    BackRateProperty(ThemeSettings owner, String key, CharSequence title, CharSequence summary) {
        super(key, title, summary, 0.5f);
        this.owner = owner;
    }

    @Override protected final void applyValue(Float value, boolean safe) {
        Float v = (Float)value;

        // Only a safe apply posts the apply_props_start event before the engine call; otherwise
        // the engine is updated without it.
        if (safe) {
            Events.getInstance().postEventNoArgs("apply_props_start");
        }

        GLEngine.setBackRate(v);
    }
}
