package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

/**
 * Preset built on the GreekSymbols shape. It always reports itself as not supported.
 */
final class GreekTheme extends ThemePreset {

    GreekTheme(String paramString1, String paramString2, String paramString3) {
        super(paramString1, paramString2, R.drawable.greek, paramString3);
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> pairItemPair) {
        // The same shape goes in both lists. ThemeManager.collectItems reads the second list for
        // the selected theme and the first list from every unavailable theme.
        pairItemPair.addToFirst(ShapeType.GreekSymbols.shape);
        pairItemPair.addToSecond(ShapeType.GreekSymbols.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // Settings are keyed by string, and the values are boxed by hand here.
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        localHashMap.put("shape_style", ShapeType.GreekSymbols.shape);
        localHashMap.put("glow_style", GlowType.Glass.style);
        localHashMap.put("glow_power", Float.valueOf(0.6F));
        // previews[14] holds Images/Pictures/15.jpg.
        localHashMap.put("user_image", UserImages.previews[14]);
        localHashMap.put("glow_color", Integer.valueOf(0));
        localHashMap.put("bg_brightness", Float.valueOf(0.0F));
        localHashMap.put("bg_intensity", Float.valueOf(0.0F));
        localHashMap.put("shape_brightness", Float.valueOf(0.85F));
        localHashMap.put("shape_transparency", Float.valueOf(0.0F));
        localHashMap.put("shape_brightness_white", Float.valueOf(0.0F));
        localHashMap.put("start_depth_level", Integer.valueOf(1));
        localHashMap.put("depth_level", Integer.valueOf(3));
        localHashMap.put("animation_type2", AnimationType.toList(
            AnimationType.Lines.label, AnimationType.Random.label
        ));
        localHashMap.put("env_force", Integer.valueOf(1));
        localHashMap.put("touch_effect", TouchEffect.Single.value);
        localHashMap.put("touch_mode", TouchMode.MotionTouch.value);
        localHashMap.put("restart_mode", RestartMode.Loop.handler);
        return new ThemeSettings(this, localHashMap);
    }
}
