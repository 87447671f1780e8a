/*
 * Owl theme preset: it puts the Owl shape in both shape slots and builds a ThemeSettings from
 * fixed defaults, with Random as the only animation type and the Mix glow at full power.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class OwlPreset extends ThemePreset {
	OwlPreset(String id, String name, String description) {
		super(id, name, R.drawable.owl, description);
	}

	/**
	 * Returns false unconditionally, unlike the inherited version.
	 */
	@Override
	public final boolean isSupported() {
		return false;
	}
	
	@Override
	protected final void addShapes(ItemPair<IntegerOption> shapes) {
		shapes.addToFirst(ShapeType.Owl.shape);
		shapes.addToSecond(ShapeType.Owl.shape);
	}
	
	@Override
	protected final SettingsGroup buildConfig() {
		// Values keep the boxed type written here: 1f is stored as a Float and 3 as an Integer.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("shape_style", ShapeType.Owl.shape);
		map.put("animation_type2", AnimationType.toList(AnimationType.Random.label));
		map.put("glow_style", GlowType.Mix.style);
		map.put("glow_power", 1f);
		// Index 12 needs UserImages.previews to hold at least 13 entries, or building the settings
		// throws.
		map.put("user_image", UserImages.previews[12]);
		map.put("bg_brightness", 0f);
		map.put("bg_intensity", 0f);
		map.put("shape_brightness", 1f);
		map.put("shape_transparency", 0f);		
		map.put("start_depth_level", 1);
		map.put("depth_level", 3);
		map.put("restart_mode", RestartMode.Loop.option);
		map.put("env_force", 5);
		map.put("touch_mode", TouchMode.MotionTouch.value);

		return new ThemeSettings(this, map);
	}	
}
