package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class YinYangTheme extends ThemePreset {

    YinYangTheme(String path, String name, String display) {
        // Uses the ThemePreset constructor overload with an extra byte argument, unlike the other
        // presets.
        super(path, name, R.drawable.yin_yang, display, (byte) 0);
    }

    @Override
    protected final void addShapes(ItemPair<IntegerOption> pairItemPair) {
        pairItemPair.addToFirst(ShapeType.InYan.shape);
        pairItemPair.addToSecond(ShapeType.InYan.shape);
    }

    @Override
    protected final SettingsGroup buildConfig() {
        // This map sets fewer keys than the other presets. glow_color, shape_brightness_white,
        // touch_effect and restart_mode are absent.
        HashMap<String, Object> localHashMap = new HashMap<>();
        localHashMap.put("shape_style", ShapeType.InYan.shape);
        localHashMap.put("glow_style", GlowType.Sunrise.style);
        localHashMap.put("glow_power", 0.8F);
        // previews[12] holds Images/Pictures/13.jpg.
        localHashMap.put("user_image", UserImages.previews[12]);
        localHashMap.put("bg_brightness", 0.0F);
        localHashMap.put("bg_intensity", 0.0F);
        localHashMap.put("shape_brightness", 1.0F);
        localHashMap.put("shape_transparency", 0.0F);
        localHashMap.put("start_depth_level", 1);
        localHashMap.put("depth_level", 3);
        // Only one animation type is listed.
        localHashMap.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
        localHashMap.put("env_force", 4);
        localHashMap.put("touch_mode", TouchMode.MotionTouch.value);
        return new ThemeSettings(this, localHashMap);
    }
}
