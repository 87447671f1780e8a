/*
 * Describes a theme preset built around the full-pixel shape: addShapes puts that shape in both
 * option lists, and buildConfig fills a map of string keys to fixed values and wraps it in
 * ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class FullPixelTheme extends ThemePreset {

    FullPixelTheme(String id, String name, String description) {
        super(id, name, R.drawable.full_pixel, description);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapes) {
        // Both lists get the shape because ThemeManager.collectItems reads the current theme's
        // second list and each unavailable theme's first list.
        shapes.addToFirst(ShapeType.FullPixel.shape);
        shapes.addToSecond(ShapeType.FullPixel.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shape_style", ShapeType.FullPixel.shape);
        map.put("glow_style", GlowType.Mix.style);
        map.put("glow_power", 0.8F);
        // Index 6 is the preview for Images/Pictures/7.jpg.
        map.put("user_image", UserImages.previews[6]);
        map.put("bg_brightness", 0.1F);
        map.put("bg_intensity", 0.0F);
        map.put("shape_brightness", 1.0F);
        map.put("shape_transparency", 0.0F);
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        map.put("env_force", 3);
        map.put("touch_effect", TouchEffect.Single.value);
        map.put("touch_mode", TouchMode.MotionTouch.value);
        map.put("restart_mode", RestartMode.Loop.option);
        return new ThemeSettings(this, map);
    }

}
