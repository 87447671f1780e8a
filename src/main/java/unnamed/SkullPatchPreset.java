/*
 * ThemePreset using the skull_patch drawable. addShapes puts the Skull shape into both lists of
 * the pair. buildConfig returns a ThemeSettings over a fixed map that selects Skull2 as
 * shape_style, a Mix glow, random animation and loop restart.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class SkullPatchPreset extends ThemePreset
{
    SkullPatchPreset(final String id, final String name, final String description)
    {
        super(id, name, R.drawable.skull_patch, description);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> items)
    {
        items.addToFirst(ShapeType.Skull.shape);
        items.addToSecond(ShapeType.Skull.shape);
    }

    @Override
    protected final SettingsGroup buildConfig()
    {
        // No glow_color or touch_effect is put here, unlike SquirclePreset. Whatever reads the map
        // decides how to handle the absent keys.
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("shape_style", ShapeType.Skull2.shape);
        map.put("glow_style", GlowType.Mix.style);
        map.put("glow_power", 1.00f);
        // The index must lie within UserImages.previews, or the array access throws when the
        // config is built.
        map.put("user_image", UserImages.previews[23]);
        map.put("bg_brightness", 0.0f);
        map.put("bg_intensity", 0.0f);
        map.put("shape_brightness", 1.0f);
        map.put("shape_transparency", 0.0f);
        // These two depth keys and touch_mode are the ones RandomizeDialogListener never
        // re-prepares, so randomizing keeps the values given here.
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        map.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        map.put("env_force", 4);
        map.put("touch_mode", TouchMode.MotionTouch.value);
        map.put("restart_mode", RestartMode.Loop.option);
        // Built on the first getConfig call that gets a non-null result, then cached by the
        // preset.
        return new ThemeSettings(this, map);
    }
}
