/*
 * Hearts-shaped theme preset using the valentine drawable, putting Hearts in both shape slots and
 * wrapping a fixed settings map in ThemeSettings, while reporting itself unsupported.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class ValentinePreset extends ThemePreset {

    ValentinePreset(String id, String name, String description) {
        super(id, name, R.drawable.valentine, description);
    }

    @Override
    public final boolean isSupported() {
        // Unconditionally false, regardless of any state.
        return false;
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapeItems) {
        shapeItems.addToFirst(ShapeType.Hearts.shape);
        shapeItems.addToSecond(ShapeType.Hearts.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // Same keys as the SteppingStones preset, but with glow power 0.9, shape transparency
        // 0.17, nonzero background values and depth level 3.
        HashMap<String, Object> config = new HashMap<>();
        config.put("shape_style", ShapeType.Hearts.shape);
        config.put("glow_style", GlowType.GlassVegas.style);
        config.put("glow_power", 0.9f);
        // Fixed index 41 requires UserImages.previews to hold at least 42 entries.
        config.put("user_image", UserImages.previews[41]);
        config.put("glow_color", 0);
        config.put("bg_brightness", 0.12f);
        config.put("bg_intensity", 0.15f);
        config.put("shape_brightness", 1f);
        config.put("shape_transparency", 0.17f);
        config.put("shape_brightness_white", 0f);
        config.put("start_depth_level", 1);
        config.put("depth_level", 3);
        // A single Random animation label.
        config.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        config.put("env_force", 5);
        config.put("touch_effect", TouchEffect.Single.value);
        config.put("touch_mode", TouchMode.MotionTouch.value);
        config.put("restart_mode", RestartMode.Loop.option);

        return new ThemeSettings(this, config);
    }
}
