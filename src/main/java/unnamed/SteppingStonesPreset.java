/*
 * Theme preset using the stepstones drawable that puts the SteppingStones shape in both shape
 * slots and builds its ThemeSettings from a fixed key-to-value map.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class SteppingStonesPreset extends ThemePreset {

	SteppingStonesPreset(String id, String name, String description) {
		super(id, name, R.drawable.stepstones, description);
	}

	@Override
	protected final void addShapes(ItemPair<IntegerOption> shapeItems) {
		shapeItems.addToFirst(ShapeType.SteppingStones.shape);
		shapeItems.addToSecond(ShapeType.SteppingStones.shape);
	}

	@Override
	protected final SettingsGroup buildConfig() {
		// Value types differ per key: floats for powers, brightness and intensity, ints for
		// levels, env_force and glow_color, and option objects for styles and modes.
		HashMap<String, Object> config = new HashMap<>();
		config.put("shape_style", ShapeType.SteppingStones.shape);
		config.put("glow_style", GlowType.Eclipse.style);
		config.put("glow_power", 0.0f);
		// Fixed index 38 requires UserImages.previews to hold at least 39 entries.
		config.put("user_image", UserImages.previews[38]);
		config.put("glow_color", 0);
		config.put("bg_brightness", 0f);
		config.put("bg_intensity", 0f);
		config.put("shape_brightness", 1f);
		config.put("shape_transparency", 0f);
		config.put("shape_brightness_white", 0f);
		config.put("start_depth_level", 1);
		config.put("depth_level", 2);
		// Two animation labels, Random and Lines, where the Valentine preset lists only Random.
		config.put("animation_type2", AnimationType.toList(AnimationType.Random.label, AnimationType.Lines.label));
		config.put("env_force", 2);
		config.put("touch_effect", TouchEffect.Single.value);
		config.put("touch_mode", TouchMode.MotionTouch.value);
		config.put("restart_mode", RestartMode.Loop.option);

		return new ThemeSettings(this, config);
	}
}
