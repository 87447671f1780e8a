/*
 * Theme preset that puts the box shape in both shape slots and has its own preview drawable.
 * buildConfig fills a table of defaults keyed by setting name and passes it to a new ThemeSettings
 * for this preset. In the SettingsGroup constructor, a key that matches an item's key becomes that
 * item's default, and keys with no match are ignored.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class BoxStyle extends ThemePreset {
    BoxStyle(String id, String title, String summary) {
        super(id, title, R.drawable.box, summary);
    }

    @Override protected final void addShapes(ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.Box.shape);
        shapes.addToSecond(ShapeType.Box.shape);
    }

    @Override protected final SettingsGroup buildConfig() {
        HashMap<String, Object> defaults = new HashMap<String, Object>();
        defaults.put("shape_style", ShapeType.Box.shape);
        defaults.put("glow_style", GlowType.Mix.style);
        defaults.put("glow_power", 0.8f);
        // Uses the first preview image, so building this config needs a non-empty previews table.
        defaults.put("user_image", UserImages.previews[0]);
        defaults.put("bg_brightness", 0.0f);
        defaults.put("bg_intensity", 0.0f);
        defaults.put("shape_brightness", 1.0f);
        defaults.put("shape_transparency", 0.0f);
        defaults.put("start_depth_level", 1);
        defaults.put("depth_level", 3);
        defaults.put("env_force", 3);
        defaults.put("touch_effect", TouchEffect.Single.value);
        defaults.put("touch_mode", TouchMode.MotionTouch.value);
        defaults.put("restart_mode", RestartMode.Loop.option);

        return new ThemeSettings(this, defaults);
    }
}
