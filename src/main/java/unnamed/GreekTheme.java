/*
 * Describes a theme preset for the Greek-symbols shape: addShapes registers that shape in both
 * option lists, and buildConfig returns fixed defaults as ThemeSettings, here a glass glow at
 * power 0.6 and shape brightness 0.85.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class GreekTheme extends ThemePreset {

    GreekTheme(String id, String name, String description) {
        super(id, name, R.drawable.greek, description);
    }

    @Override
    public final boolean isSupported() {
        // Returns false in every case, overriding the base class.
        return false;
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> shapes) {
        // Same shape in both lists, since collectItems reads both of them.
        shapes.addToFirst(ShapeType.GreekSymbols.shape);
        shapes.addToSecond(ShapeType.GreekSymbols.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shape_style", ShapeType.GreekSymbols.shape);
        map.put("glow_style", GlowType.Glass.style);
        map.put("glow_power", 0.6F);
        // Index 14 is the preview for Images/Pictures/15.jpg.
        map.put("user_image", UserImages.previews[14]);
        map.put("glow_color", 0);
        map.put("bg_brightness", 0.0F);
        map.put("bg_intensity", 0.0F);
        map.put("shape_brightness", 0.85F);
        map.put("shape_transparency", 0.0F);
        map.put("shape_brightness_white", 0.0F);
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        // Two animation labels, Lines then Random, are combined into one list value under a single
        // key.
        map.put("animation_type2", AnimationType.toList(
            AnimationType.Lines.label, AnimationType.Random.label
        ));
        map.put("env_force", 1);
        map.put("touch_effect", TouchEffect.Single.value);
        map.put("touch_mode", TouchMode.MotionTouch.value);
        map.put("restart_mode", RestartMode.Loop.option);
        return new ThemeSettings(this, map);
    }
}
