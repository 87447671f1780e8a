/*
 * Skull preset: both shape slots get the Skull shape, and its configuration maps setting keys to
 * fixed values wrapped in ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class SkullPreset extends ThemePreset {

    SkullPreset(String id, String name, String description) {
        // Legacy byte 0 leaves isLegacy false, as the four-argument constructor would.
        super(id, name, R.drawable.skull, description, (byte) 0);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapeItems) {
        shapeItems.addToFirst(ShapeType.Skull.shape);
        shapeItems.addToSecond(ShapeType.Skull.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // Boxed types differ by key: power, brightness and intensity go in as Float, while the
        // depth levels and env_force go in as Integer.
        HashMap<String, Object> config = new HashMap<>();
        config.put("shape_style", ShapeType.Skull.shape);
        config.put("glow_style", GlowType.Mix.style);
        config.put("glow_power", 1f);
        // Requires previews to have at least 24 entries.
        config.put("user_image", UserImages.previews[23]);
        config.put("bg_brightness", 0f);
        config.put("bg_intensity", 0f);
        config.put("shape_brightness", 1f);
        config.put("shape_transparency", 0f);
        config.put("start_depth_level", 1);
        config.put("depth_level", 3);
        config.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        config.put("env_force", 4);
        config.put("touch_mode", TouchMode.MotionTouch.value);
        config.put("restart_mode", RestartMode.Loop.option);

        return new ThemeSettings(this, config);
    }
}
