/*
 * Describes a theme preset for the funky-circle shape, with the same structure as the other
 * presets: shape lists come from addShapes, and buildConfig returns a fixed key-to-value map
 * wrapped in ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class FunkyCircleTheme extends ThemePreset {

    FunkyCircleTheme(String id, String name, String description) {
        super(id, name, R.drawable.fcircle, description);
    }

    @Override
    public final boolean isSupported() {
        // Returns false unconditionally, overriding the base class's answer.
        return false;
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapes) {
        // The same shape goes into both lists, which collectItems reads for the current theme and
        // for unavailable themes respectively.
        shapes.addToFirst(ShapeType.FunkyCircle.shape);
        shapes.addToSecond(ShapeType.FunkyCircle.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shape_style", ShapeType.FunkyCircle.shape);
        map.put("glow_style", GlowType.Light.style);
        map.put("glow_power", 1.0F);
        // Index 2 is the preview for Images/Pictures/3.jpg.
        map.put("user_image", UserImages.previews[2]);
        map.put("glow_color", 0);
        map.put("bg_brightness", 0.0F);
        map.put("bg_intensity", 0.8F);
        map.put("shape_brightness", 1.0F);
        map.put("shape_transparency", 0.1F);
        map.put("shape_brightness_white", 0.0F);
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        // Stores one list built from two animation labels, Lines then Random.
        map.put("animation_type2", AnimationType.toList(AnimationType.Lines.label, AnimationType.Random.label));
        map.put("env_force", 1);
        map.put("touch_effect", TouchEffect.Single.value);
        map.put("touch_mode", TouchMode.MotionTouch.value);
        map.put("restart_mode", RestartMode.Loop.option);
        return new ThemeSettings(this, map);
    }
}
