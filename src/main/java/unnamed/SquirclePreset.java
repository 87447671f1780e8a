/*
 * Funky squircle preset: both shape slots get that shape, and its configuration maps setting keys
 * to fixed values wrapped in ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class SquirclePreset extends ThemePreset
{
    SquirclePreset(final String id, final String name, final String description)
    {
        // This constructor leaves isLegacy false.
        super(id, name, R.drawable.fsquircle, description);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> items)
    {
        items.addToFirst(ShapeType.FunkySquircle.shape);
        items.addToSecond(ShapeType.FunkySquircle.shape);
    }

    @Override
    protected final SettingsGroup buildConfig()
    {
        // Brightness, power, intensity and transparency go in as Float, while glow_color, the
        // depth levels and env_force go in as Integer.
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("shape_style", ShapeType.FunkySquircle.shape);
        map.put("glow_style", GlowType.Vegas.style);
        map.put("glow_power", 0.51f);
        // Requires previews to have at least six entries.
        map.put("user_image", UserImages.previews[5]);
        map.put("glow_color", -301949185);
        map.put("bg_brightness", 0.0f);
        map.put("bg_intensity", 0.80f);
        map.put("shape_brightness", 1.0f);
        map.put("shape_transparency", 0.19f);
        map.put("shape_brightness_white", 0.0f);
        map.put("start_depth_level", 1);
        map.put("depth_level", 3);
        // The stored value is a one-item list (AnimationType.toList) holding the Random label.
        map.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        map.put("env_force", 1);
        // Unlike the skull preset, this one also sets touch_effect and glow_color.
        map.put("touch_effect", TouchEffect.Cross.value);
        map.put("touch_mode", TouchMode.MotionTouch.value);
        map.put("restart_mode", RestartMode.Loop.option);
        // getConfig caches this result, so the map is built once per preset.
        return new ThemeSettings(this, map);
    }
}
