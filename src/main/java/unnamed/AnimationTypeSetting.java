/*
 * A multi-choice list setting for animation types. Applying a value switches each of the engine's
 * three animation flags by whether the list holds that type's label. onPrepare replaces the value
 * with a random selection.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

import java.util.List;
import java.util.Random;

public class AnimationTypeSetting extends ListPropertyBase {
    @Override
    protected final void applyValue(Object value, boolean animate) {
        List<?> list = (List<?>) value;

        // Each flag is set on its own, so a list holding none of the three labels turns all of
        // them off.
        GLEngine.setAnimLines(list.contains(AnimationType.Lines.label));
        GLEngine.setAnimRandom(list.contains(AnimationType.Random.label));
        GLEngine.setAnimMatrix(list.contains(AnimationType.Matrix.label));
    }

    @Override
    protected final Option parseItem(String value) {
        return AnimationType.labelOf(value);
    }

    public AnimationTypeSetting(String key, CharSequence title, CharSequence summary, List<IntProperty> defaultValue) {
        super(key, title, summary, OptionType.AnimationType, defaultValue);
    }

    // Picks a random animation type; Random may be combined with Matrix or Lines.
    @Override
    public final void onPrepare() {
        Random random = new Random();
        // Every declared constant can be drawn.
        int opCount = AnimationType.values().length;
        int op = random.nextInt(opCount);
        AnimationType anim = AnimationType.values()[op];
        // A second coin toss runs only when Random is drawn and decides whether a companion is
        // added. A third picks Matrix or Lines, so Random ends up alone half the times it is
        // drawn.
        if (AnimationType.Random.equals(anim) && random.nextBoolean()) {
            AnimationType extra = random.nextBoolean()? AnimationType.Matrix : AnimationType.Lines;
            setValue(AnimationType.toList(anim.label, extra.label));
        } else
            setValue(AnimationType.toList(anim.label));
    }
}
