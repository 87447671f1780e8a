/*
 * Theme preset for the yin-yang shape, built like the others but with a Sunrise glow, environment
 * force 4 and only the Random animation label.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class YinYangTheme extends ThemePreset {

    YinYangTheme(String id, String name, String description) {
        // Calls the base constructor that takes an extra byte argument, here 0.
        super(id, name, R.drawable.yin_yang, description, (byte) 0);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.InYan.shape);
        shapes.addToSecond(ShapeType.InYan.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shape_style", ShapeType.InYan.shape);
        map.put("glow_style", GlowType.Sunrise.style);
        map.put("glow_power", 0.8F);
        // Index 12 is the preview for Images/Pictures/13.jpg.
        map.put("user_image", UserImages.previews[12]);
        map.put("bg_brightness", 0.0F);
        map.put("bg_intensity", 0.0F);
        map.put("shape_brightness", 1.0F);
        map.put("shape_transparency", 0.0F);
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        map.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        map.put("env_force", 4);
        // No touch_effect or restart_mode entries are set, unlike in the full-pixel and pentagram
        // presets.
        map.put("touch_mode", TouchMode.MotionTouch.value);
        return new ThemeSettings(this, map);
    }
}
