/*
 * Defines a preset theme that puts the Aratus shape in both shape slots and supplies its own
 * default values for the theme's settings group.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class AratusTheme extends ThemePreset {
    AratusTheme(final String mode, final String description, final String key) {
        super(mode, description, R.drawable.aratus, key);
    }

    @Override
    protected final void addShapes(final ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.Aratus.shape);
        shapes.addToSecond(ShapeType.Aratus.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // Keys must match the item keys registered in ThemeSettings.initItems. Unlike LeavesTheme
        // and NightTheme, this map also sets glow_color, shape_brightness_white and touch_effect.
        // env_force 2 becomes 2 / 10 = 0.2 when EnvForcePreference applies it.
        final HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("shape_style", ShapeType.Aratus.shape);
        values.put("glow_style", GlowType.Light.style);
        values.put("glow_power", 0.7F);
        values.put("user_image", UserImages.previews[17]);
        values.put("glow_color", 0);
        values.put("bg_brightness", 0.0F);
        values.put("bg_intensity", 0.25F);
        values.put("shape_brightness", 1.0F);
        values.put("shape_transparency", 0.1F);
        values.put("shape_brightness_white", 0.0F);
        values.put("start_depth_level", 1);
        values.put("depth_level", 3);
        // The animation list holds two entries, Matrix and then Random.
        values.put("animation_type2", AnimationType.toList(AnimationType.Matrix.label, AnimationType.Random.label));
        values.put("env_force", 2);
        values.put("touch_effect", TouchEffect.Single.value);
        values.put("touch_mode", TouchMode.MotionTouch.value);
        values.put("restart_mode", RestartMode.Loop.option);
        return new ThemeSettings(this, values);
    }
}
