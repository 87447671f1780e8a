/*
 * Theme preset that puts the Occult shape in both shape slots and has its own preview drawable. It
 * passes a table of defaults to a new ThemeSettings for this preset.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class OccultStyle extends ThemePreset {
    OccultStyle(String id, String title, String summary) {
        super(id, title, R.drawable.occult, summary);
    }

    @Override protected final void addShapes(ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.Occult.shape);
        shapes.addToSecond(ShapeType.Occult.shape);
    }

    @Override protected final SettingsGroup buildConfig() {
        HashMap<String, Object> defaults = new HashMap<String, Object>();
        defaults.put("shape_style", ShapeType.Occult.shape);
        defaults.put("glow_style", GlowType.Glass.style);
        defaults.put("glow_power", 0.9f);
        // Preview index 10 needs the previews table to hold at least 11 entries.
        defaults.put("user_image", UserImages.previews[10]);
        defaults.put("bg_brightness", 0.0f);
        defaults.put("bg_intensity", 0.0f);
        defaults.put("shape_brightness", 1.0f);
        defaults.put("shape_transparency", 0.0f);
        defaults.put("start_depth_level", 1);
        defaults.put("depth_level", 3);
        defaults.put("env_force", 3);
        defaults.put("touch_effect", TouchEffect.Single.value);
        defaults.put("touch_mode", TouchMode.MotionTouch.value);
        // Unlike the box, Daedalus and XDA presets, which loop, this preset uses the restart mode.
        defaults.put("restart_mode", RestartMode.Restart.option);

        return new ThemeSettings(this, defaults);
    }
}
