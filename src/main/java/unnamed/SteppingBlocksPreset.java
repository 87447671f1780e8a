/*
 * Stepping-blocks theme preset: it puts the SteppingBlocks shape in both shape slots and builds a
 * ThemeSettings from fixed defaults. It lists Random before Lines among the animation types and is
 * the only preset here to set glow_color and shape_brightness_white.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class SteppingBlocksPreset extends ThemePreset {
	SteppingBlocksPreset(String id, String name, String description) {
		super(id, name, R.drawable.stepblocks, description);
	}
	
	@Override	
	protected final void addShapes(ItemPair<IntegerOption> shapes) {
		shapes.addToFirst(ShapeType.SteppingBlocks.shape);
		shapes.addToSecond(ShapeType.SteppingBlocks.shape);
	}
	
	@Override
	protected final SettingsGroup buildConfig() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("shape_style", ShapeType.SteppingBlocks.shape);
		map.put("animation_type2", AnimationType.toList(AnimationType.Random.label, AnimationType.Lines.label));
		map.put("glow_style", GlowType.Eclipse.style);
		// The Eclipse glow is chosen but its power is 0f, and glow_color is the Integer 0 rather
		// than a Float.
		map.put("glow_power", 0f);
		map.put("user_image", UserImages.previews[18]);
		map.put("glow_color", 0);
		map.put("bg_brightness", 0f);
		map.put("bg_intensity", 0f);
		map.put("shape_brightness", 1f);
		map.put("shape_transparency", 0f);
		map.put("shape_brightness_white", 0f);
		map.put("start_depth_level", 1);
		// depth_level is 2 here, where the other presets shown use 3.
		map.put("depth_level", 2);
		map.put("env_force", 2);
		map.put("touch_effect", TouchEffect.Single.value);
		map.put("touch_mode", TouchMode.MotionTouch.value);
		map.put("restart_mode", RestartMode.Loop.option);

		return new ThemeSettings(this, map);
	}	
}
