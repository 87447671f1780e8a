/*
 * Describes a theme preset for the pentagram shape: both option lists get that shape, and
 * buildConfig returns fixed defaults wrapped in ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class PentagramTheme extends ThemePreset {

    PentagramTheme(String id, String name, String description) {
        super(id, name, R.drawable.pentagrams, description);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapes) {
        // Same shape in both lists, since collectItems reads the second list of the current theme
        // and the first list of unavailable ones.
        shapes.addToFirst(ShapeType.Pentagramm.shape);
        shapes.addToSecond(ShapeType.Pentagramm.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shape_style", ShapeType.Pentagramm.shape);
        map.put("glow_style", GlowType.Mix.style);
        map.put("glow_power", 0.8F);
        // Index 37 is the preview for Images/Pictures/38.jpg.
        map.put("user_image", UserImages.previews[37]);
        map.put("bg_brightness", 0.0F);
        map.put("bg_intensity", 0.0F);
        map.put("shape_brightness", 1.0F);
        map.put("shape_transparency", 0.0F);
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        map.put("env_force", 3);
        map.put("touch_effect", TouchEffect.Single.value);
        map.put("touch_mode", TouchMode.MotionTouch.value);
        // Uses the Restart mode where the full-pixel, funky-circle and Greek presets use Loop.
        map.put("restart_mode", RestartMode.Restart.option);
        return new ThemeSettings(this, map);
    }

}
