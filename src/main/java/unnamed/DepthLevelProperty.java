/*
 * Integer setting whose applied value goes straight to the GL engine as the depth level; unlike
 * the back rate slider, the safe flag has no effect here.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class DepthLevelProperty extends TypedSetting {
    final ThemeSettings owner;

    DepthLevelProperty(ThemeSettings owner, String key, CharSequence title, CharSequence summary,
            Integer defaultValue) {
        super(key, title, summary, defaultValue);
        this.owner = owner;
    }

    @Override protected final void applyValue(Integer value, boolean safe) {
        Integer v = (Integer)value;
        GLEngine.setDepthLevel(v);
    }
}
