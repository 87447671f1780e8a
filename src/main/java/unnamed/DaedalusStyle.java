/*
 * Theme preset that puts the Daedalus shape in both shape slots and reports itself as unsupported.
 * Its buildConfig collects defaults keyed by setting name, including a glass glow, an explicit
 * glow color and a random animation list. It passes them to a new ThemeSettings for this preset.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class DaedalusStyle extends ThemePreset {
    DaedalusStyle(String id, String title, String summary) {
        super(id, title, R.drawable.daedalus, summary);
    }

    @Override protected final void addShapes(ItemPair<IntegerOption> shapes) {
        shapes.addToFirst(ShapeType.Daedalus.shape);
        shapes.addToSecond(ShapeType.Daedalus.shape);
    }

    /**
     * Always false, whatever the device or state.
     */
    @Override public final boolean isSupported() {
        return false;
    }

    @Override protected final SettingsGroup buildConfig() {
        HashMap<String, Object> defaults = new HashMap<String, Object>();

        defaults.put("shape_style", ShapeType.Daedalus.shape);
        defaults.put("glow_style", GlowType.Glass.style);
        defaults.put("glow_power",  0.38f);
        // A color packed into one int; in Android's format, alpha is the high byte.
        defaults.put("glow_color", 0x937D83CB);
        defaults.put("user_image", UserImages.previews[6]);
        defaults.put("bg_brightness", 0.0f);
        defaults.put("bg_intensity", 0.0f);
        defaults.put("shape_brightness", 1.0f);
        // This key does not appear in the box or Occult tables.
        defaults.put("shape_brightness_white", 0.0f);
        defaults.put("shape_transparency", 0.0f);
        defaults.put("start_depth_level", 1);
        defaults.put("depth_level", 2);
        // Passed through AnimationType.toList rather than stored as a single label like the other
        // defaults.
        defaults.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        defaults.put("env_force", 3);
        defaults.put("restart_mode", RestartMode.Loop.option);
        defaults.put("touch_mode", TouchMode.MotionTouch.value);
        defaults.put("touch_effect", TouchEffect.Cross.value);

        return new ThemeSettings(this, defaults);
    }
}
