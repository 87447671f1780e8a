/*
 * A theme preset for the PlanetsSigns shape. It puts that shape on both pair sides and builds a
 * ThemeSettings from a fixed key/value config, keeping the inherited animation types.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;
import java.util.Map;

final class PlanetsSignsStyle
extends ThemePreset {

  PlanetsSignsStyle(String id, String name, String description) {
    super(id, name, R.drawable.planets_signs, description);
  }

  @Override
  protected void addShapes(ItemPair<IntegerOption> pair) {
    pair.addToFirst(ShapeType.PlanetsSigns.shape);
    pair.addToSecond(ShapeType.PlanetsSigns.shape);
  }

  @Override
  protected SettingsGroup buildConfig() {
    // Compared with MatrixStyle, this uses Mix glow at 0.8f, preview index 24, start depth 1,
    // env_force 3 and a touch_effect, and it sets no animation list.
    Map<String,Object> config = new HashMap<String,Object>();
    config.put("shape_style", ShapeType.PlanetsSigns.shape);
    config.put("glow_style", GlowType.Mix.style);
    config.put("glow_power", 0.8f);
    // Needs UserImages.previews to have at least 25 entries, or building the config throws.
    config.put("user_image", UserImages.previews[24]);
    config.put("bg_brightness", 0f);
    config.put("bg_intensity", 0f);
    config.put("shape_brightness", 1f);
    config.put("shape_transparency", 0f);
    config.put("start_depth_level", 1);
    config.put("depth_level", 3);
    config.put("env_force", 3);
    config.put("touch_effect", TouchEffect.Single.value);
    config.put("touch_mode", TouchMode.MotionTouch.value);
    config.put("restart_mode", RestartMode.Loop.option);
    return new ThemeSettings(this, config);
  }

}
