package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

/**
 * Preset built on the Pentagramm shape. It does not override isSupported.
 */
final class PentagramTheme extends ThemePreset {

    PentagramTheme(String paramString1, String paramString2, String paramString3) {
        super(paramString1, paramString2, R.drawable.pentagrams, paramString3);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> pairItemPair) {
        pairItemPair.addToFirst(ShapeType.Pentagramm.shape);
        pairItemPair.addToSecond(ShapeType.Pentagramm.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // No animation_type2 key is set in this map.
        HashMap<String, Object> localHashMap = new HashMap<>();
        localHashMap.put("shape_style", ShapeType.Pentagramm.shape);
        localHashMap.put("glow_style", GlowType.Mix.style);
        localHashMap.put("glow_power", 0.8F);
        // previews[37] holds Images/Pictures/38.jpg.
        localHashMap.put("user_image", UserImages.previews[37]);
        localHashMap.put("bg_brightness", 0.0F);
        localHashMap.put("bg_intensity", 0.0F);
        localHashMap.put("shape_brightness", 1.0F);
        localHashMap.put("shape_transparency", 0.0F);
        localHashMap.put("start_depth_level", 1);
        localHashMap.put("depth_level", 3);
        localHashMap.put("env_force", 3);
        localHashMap.put("touch_effect", TouchEffect.Single.value);
        localHashMap.put("touch_mode", TouchMode.MotionTouch.value);
        // Uses Restart rather than the Loop mode of most other presets.
        localHashMap.put("restart_mode", RestartMode.Restart.handler);
        return new ThemeSettings(this, localHashMap);
    }

}
