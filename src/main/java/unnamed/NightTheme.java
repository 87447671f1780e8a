/*
 * Preset theme that puts the Rectangle shape in both slots, adds one extra background image to the
 * second image slot, and supplies its own default settings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class NightTheme extends ThemePreset {
    NightTheme(String id, String name, String description) {
        super(id, name, R.drawable.night_bar, description, (byte) 0);
    }


    protected final void addImages(ItemPair<ImageOption> images) {
        // The base images are added first, then preview 6 is added to the second slot.
        super.addImages(images);
        images.addToSecond(UserImages.previews[6]);
    }


    protected final void addShapes(ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.Rectangle.shape);
        shapes.addToSecond(ShapeType.Rectangle.shape);
    }


    protected final SettingsGroup buildConfig() {
        final HashMap<String, Object> values = new HashMap<String, Object>();
        // Compared with AratusTheme, depth_level is 4 instead of 3 and the animation list is Lines
        // then Random; env_force stays at 2, which means 0.2 when applied.
        values.put("shape_style", ShapeType.Rectangle.shape);
        values.put("glow_style", GlowType.Sunrise.style);
        values.put("glow_power", 0.7F);
        values.put("user_image", UserImages.previews[22]);
        values.put("bg_brightness", 0.0F);
        values.put("bg_intensity", 0.0F);
        values.put("shape_brightness", 1.0F);
        values.put("shape_transparency", 0.0F);
        values.put("start_depth_level", 1);
        values.put("depth_level", 4);
        values.put("animation_type2", AnimationType.toList(AnimationType.Lines.label, AnimationType.Random.label));
        values.put("env_force", 2);
        values.put("restart_mode", RestartMode.Loop.option);
        values.put("touch_mode", TouchMode.MotionTouch.value);
        return new ThemeSettings(this, values);
    }
}
