/*
 * Theme preset for the XDA shape that reports itself unsupported and adds its shape to the second
 * slot only. Its defaults include a sunrise glow, a glow color, a random animation list and the
 * highest preview index used here. They are passed to a new ThemeSettings for this preset.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class XdaStyle extends ThemePreset {
    XdaStyle(String id, String title, String summary) {
        super(id, title, R.drawable.xda, summary);
    }

    @Override public final boolean isSupported() {
        return false;
    }

    @Override protected final void addShapes(ItemPair<IntegerOption> shapes) {
        // The first slot gets no shape, unlike the presets that fill both slots.
        shapes.addToSecond(ShapeType.Xda.shape);
    }

    @Override protected final SettingsGroup buildConfig() {
        HashMap<String, Object> defaults = new HashMap<String, Object>();
        defaults.put("shape_style", ShapeType.Xda.shape);
        defaults.put("glow_style", GlowType.Sunrise.style);
        defaults.put("glow_power", 0.8f);
        // Preview index 30 needs the previews table to hold at least 31 entries.
        defaults.put("user_image", UserImages.previews[30]);
        defaults.put("glow_color", 0xFFFF0000);
        defaults.put("bg_brightness", 0.0f);
        defaults.put("bg_intensity", 0.0f);
        defaults.put("shape_brightness", 1.0f);
        defaults.put("shape_transparency", 0.0f);
        defaults.put("shape_brightness_white", 0.0f);
        defaults.put("start_depth_level", 1);
        defaults.put("depth_level", 3);
        defaults.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        // Environment force is 1 here, against 3 in the box, Daedalus and Occult presets.
        defaults.put("env_force", 1);
        defaults.put("touch_effect", TouchEffect.Cross.value);
        defaults.put("touch_mode", TouchMode.MotionTouch.value);
        defaults.put("restart_mode", RestartMode.Loop.option);

        return new ThemeSettings(this, defaults);
    }
}
