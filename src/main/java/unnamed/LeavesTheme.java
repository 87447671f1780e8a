/*
 * Preset theme that puts the Leaves shape in both slots and supplies default settings; isSupported
 * reports false for it.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class LeavesTheme extends ThemePreset {
    LeavesTheme(final String mode, final String description, final String key) {
        super(mode, description, R.drawable.leaves, key);
    }


    @Override
    public final boolean isSupported() {
        return false;
    }


    protected final void addShapes(final ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.Leaves.shape);
        shapes.addToSecond(ShapeType.Leaves.shape);
    }


    protected final SettingsGroup buildConfig() {
        // Compared with AratusTheme, this map leaves out glow_color, shape_brightness_white and
        // touch_effect. It sets env_force to 5, which becomes 0.5 once EnvForcePreference divides
        // it by ten.
        final HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("shape_style", ShapeType.Leaves.shape);
        values.put("glow_style", GlowType.Glass.style);
        values.put("glow_power", 0.7F);
        values.put("user_image", UserImages.previews[22]);
        values.put("bg_brightness", 0.0F);
        values.put("bg_intensity", 0.0F);
        values.put("shape_brightness", 1.0F);
        values.put("shape_transparency", 0.0F);
        values.put("start_depth_level", 1);
        values.put("depth_level", 3);
        // The animation list holds a single entry, Random.
        values.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        values.put("env_force", 5);
        values.put("restart_mode", RestartMode.Loop.option);
        values.put("touch_mode", TouchMode.MotionTouch.value);
        return new ThemeSettings(this, values);
    }

}
