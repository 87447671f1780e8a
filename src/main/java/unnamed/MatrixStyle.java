/*
 * A theme preset built around the Matrix shape. It adds that shape to both sides of the pair and
 * appends the Matrix animation label after the inherited animation types.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;
import java.util.Map;

final class MatrixStyle
extends ThemePreset {

  MatrixStyle(String id, String name, String description) {
    super(id, name, R.drawable.matrix, description);
  }

  @Override
  protected void addShapes(ItemPair<IntegerOption> pair) {
    // The same shape goes to the first and second lists, so both sides offer only Matrix.
    pair.addToFirst(ShapeType.Matrix.shape);
    pair.addToSecond(ShapeType.Matrix.shape);
  }

  @Override
  protected SettingsGroup buildConfig() {
    // Values mix Float (glow_power, bg_intensity) and autoboxed Integer (start_depth_level,
    // env_force), so whoever reads a key must cast to the type stored here.
    Map<String,Object> config = new HashMap<String,Object>();
    config.put("shape_style", ShapeType.Matrix.shape);
    config.put("glow_style", GlowType.Glass.style);
    config.put("glow_power", 1f);
    // Needs UserImages.previews to have at least 32 entries; otherwise this throws
    // ArrayIndexOutOfBoundsException when the config is built.
    config.put("user_image", UserImages.previews[31]);
    config.put("bg_brightness", 0f);
    config.put("bg_intensity", 0.05f);
    config.put("shape_brightness", 1f);
    config.put("shape_transparency", 0f);
    config.put("start_depth_level", 2);
    config.put("depth_level", 3);
    // Unlike PlanetsSignsStyle, this config sets an animation list and no touch_effect.
    config.put("animation_type2", AnimationType.toList(AnimationType.Matrix.label));
    config.put("env_force", 8);
    config.put("touch_mode", TouchMode.MotionTouch.value);
    config.put("restart_mode", RestartMode.Loop.option);
    return new ThemeSettings(this, config);
  }

  @Override
  protected void addAnimationTypes(ItemPair<IntProperty> pair) {
    // The superclass entries are added first, so Matrix ends up after them in the second list.
    super.addAnimationTypes(pair);
    pair.addToSecond(AnimationType.Matrix.label);
  }
}
