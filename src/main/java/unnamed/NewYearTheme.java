/*
 * Defines a snow preset with the new_year drawable: it puts the Snow shape into both halves of the
 * shape pair and builds its settings from a fixed key-to-value map wrapped in ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class NewYearTheme extends ThemePreset {
  NewYearTheme(final String id, final String name, final String desc) {
    super(id, name, R.drawable.new_year, desc);
  }

  @Override
  protected final void addShapes(final ItemPair<IntegerOption> shapes) {
    shapes.addToFirst(ShapeType.Snow.shape);
    shapes.addToSecond(ShapeType.Snow.shape);
  }

  @Override
  protected final SettingsGroup buildConfig() {
    final HashMap<String, Object> map = new HashMap<String, Object>();
    map.put("shape_style", ShapeType.Snow.shape);
    map.put("user_image", UserImages.previews[24]);
    map.put("bg_brightness", 0.0f);
    map.put("bg_intensity", 0.0f);
    map.put("start_depth_level", 1);
    map.put("depth_level", 3);
    map.put("glow_power", 1.0f);
    // The animation setting is a one-item mutable list holding only the Random label.
    map.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
    map.put("glow_style", GlowType.Glass.style);
    map.put("shape_brightness", 1.0f);
    map.put("shape_transparency", 0.0f);
    map.put("env_force", 5);
    map.put("touch_mode", TouchMode.MotionTouch.value);
    return new ThemeSettings(this, map);
  }
}
