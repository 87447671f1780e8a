/*
 * Flowers theme preset: it puts the Flower shape in both slots of the shape pair and builds a
 * ThemeSettings from a fixed map of setting keys to default values. It alone among the presets
 * here passes an extra (byte) 0 to the ThemePreset constructor.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class FlowersPreset extends ThemePreset {
	FlowersPreset(String id, String name, String description) {
		super(id, name, R.drawable.flowers, description, (byte) 0);
	}
	
	@Override	
	protected final void addShapes(ItemPair<IntegerOption> shapes) {
		shapes.addToFirst(ShapeType.Flower.shape);
		shapes.addToSecond(ShapeType.Flower.shape);
	}
	
	@Override	
	protected final SettingsGroup buildConfig() {
		// No restart_mode or touch_effect entry is put, so those keys get whatever ThemeSettings
		// does for absent entries.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("shape_style", ShapeType.Flower.shape);
		map.put("animation_type2", AnimationType.toList(AnimationType.Lines.label, AnimationType.Random.label));
		map.put("glow_style", GlowType.Sunrise.style);
		map.put("glow_power", 0.6f);
		// Index 20 needs UserImages.previews to hold at least 21 entries, or this throws when the
		// settings are built.
		map.put("user_image", UserImages.previews[20]);
		map.put("bg_brightness", 0f);
		map.put("bg_intensity", 0f);
		map.put("shape_brightness", 1f);
		map.put("shape_transparency", 0f);		
		map.put("start_depth_level", 1);
		map.put("depth_level", 3);
		map.put("env_force", 2);
		map.put("touch_mode", TouchMode.MotionTouch.value);

		return new ThemeSettings(this, map);
	}	
}
