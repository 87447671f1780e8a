/*
 * A theme preset shown with a circles drawable. It adds the custom image and the circle shape to
 * its option pairs and builds a ThemeSettings from a fixed map of setting keys to starting values.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;
import java.util.Map;

final class CirclesPreset extends ThemePreset {

    CirclesPreset(String id, String name, String description) {
        super(id, name, R.drawable.circles, description);
    }

    @Override
    protected void addImages(ItemPair<ImageOption> image) {
        // The custom image goes only to the second side of the pair.
        image.addToSecond(UserImages.customImage);
    }

    @Override
    protected void addShapes(ItemPair<IntegerOption> shapes) {
        // Circle goes on both sides of the shape pair, so it is the only shape this preset offers.
        shapes.addToFirst(ShapeType.Circle.shape);
        shapes.addToSecond(ShapeType.Circle.shape);
    }

    @Override
    protected SettingsGroup buildConfig() {
        // The map mixes Float literals such as 0.6f, Integer literals such as 4 and option
        // objects, so the boxed type stored for each key is fixed here.
        Map<String, Object> configItems = new HashMap<String, Object>();

        configItems.put("shape_style",        ShapeType.Circle.shape);
        configItems.put("glow_style",         GlowType.Glass.style);
        configItems.put("glow_power",         0.6f);
        // Index 19 needs UserImages.previews to hold at least twenty entries, or this throws
        // ArrayIndexOutOfBoundsException.
        configItems.put("user_image",         UserImages.previews[19]);
        configItems.put("bg_brightness",      0f);
        configItems.put("bg_intensity",       0f);
        configItems.put("shape_brightness",   0.85f);
        configItems.put("shape_transparency", 0f);
        configItems.put("start_depth_level",  1);
        configItems.put("depth_level",        4);
        configItems.put("animation_type2",    AnimationType.toList(AnimationType.Random.label));
        configItems.put("env_force",          4);
        configItems.put("touch_mode",         TouchMode.MotionTouch.value);
        configItems.put("restart_mode",       RestartMode.Loop.option);

        return new ThemeSettings(this, configItems);
    }
}
