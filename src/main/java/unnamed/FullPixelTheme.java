package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

/**
 * Preset built on the FullPixel shape. It does not override isSupported.
 */
final class FullPixelTheme extends ThemePreset {

    FullPixelTheme(String paramString1, String paramString2, String paramString3) {
        super(paramString1, paramString2, R.drawable.full_pixel, paramString3);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> pairItemPair) {
        pairItemPair.addToFirst(ShapeType.FullPixel.shape);
        pairItemPair.addToSecond(ShapeType.FullPixel.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // No animation_type2 key is set in this map.
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        localHashMap.put("shape_style", ShapeType.FullPixel.shape);
        localHashMap.put("glow_style", GlowType.Mix.style);
        localHashMap.put("glow_power", 0.8F);
        // previews[6] holds Images/Pictures/7.jpg.
        localHashMap.put("user_image", UserImages.previews[6]);
        // bg_brightness is 0.1 here, where the other presets use 0.0.
        localHashMap.put("bg_brightness", 0.1F);
        localHashMap.put("bg_intensity", 0.0F);
        localHashMap.put("shape_brightness", 1.0F);
        localHashMap.put("shape_transparency", 0.0F);
        localHashMap.put("start_depth_level", 1);
        localHashMap.put("depth_level", 3);
        localHashMap.put("env_force", 3);
        localHashMap.put("touch_effect", TouchEffect.Single.value);
        localHashMap.put("touch_mode", TouchMode.MotionTouch.value);
        localHashMap.put("restart_mode", RestartMode.Loop.handler);
        return new ThemeSettings(this, localHashMap);
    }

}
