/*
 * A list setting that applies the chosen shape option by sending its integer value to the GL
 * engine as the shape id. Both applyValue overloads cast the value to IntegerOption and share one
 * helper.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class ShapeSetting extends SpecificListItem {

    final ThemeSettings owner;

    ShapeSetting(ThemeSettings owner, String key, CharSequence title, CharSequence summary, OptionType type, IntegerOption defaultValue) {
        super(key, title, summary, type, defaultValue);
        this.owner = owner;
    }

    @Override
    protected final void applyValue(Object value, boolean animate) {
        // A value that is not an IntegerOption fails this cast with ClassCastException before the
        // engine is reached.
        applyShape((IntegerOption) value);
    }

    @Override
    protected final void applyValue(Option value, boolean animate) {
        applyShape((IntegerOption) value);
    }
    private static void applyShape(IntegerOption value) {
        GLEngine.setShapeId(value.getValue());
    }
}
