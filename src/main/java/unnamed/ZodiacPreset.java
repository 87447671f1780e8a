/*
 * Zodiac theme preset: it puts the Zodiac shape in both shape slots and builds a ThemeSettings
 * from fixed defaults with the Glass glow and the Single touch effect.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class ZodiacPreset extends ThemePreset {
	ZodiacPreset(String id, String name, String description) {
		super(id, name, R.drawable.zodiac, description);
	}
	
	@Override
	protected final void addShapes(ItemPair<IntegerOption> shapes) {
		shapes.addToFirst(ShapeType.Zodiac.shape);
		shapes.addToSecond(ShapeType.Zodiac.shape);
	}
	
	@Override
	protected final SettingsGroup buildConfig() {
		// No animation_type2 entry is put, so that key gets whatever ThemeSettings does for absent
		// entries.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("shape_style", ShapeType.Zodiac.shape);
		map.put("glow_style", GlowType.Glass.style);
		map.put("glow_power", 0.8f);
		map.put("user_image", UserImages.previews[8]);
		map.put("bg_brightness", 0f);
		map.put("bg_intensity", 0f);
		map.put("shape_brightness", 1f);
		map.put("shape_transparency", 0f);		
		map.put("start_depth_level", 1);
		map.put("depth_level", 3);
		// The only preset shown that picks RestartMode.Restart instead of Loop.
		map.put("restart_mode", RestartMode.Restart.option);
		map.put("env_force", 3);
		map.put("touch_effect", TouchEffect.Single.value);
		map.put("touch_mode", TouchMode.MotionTouch.value);

		return new ThemeSettings(this, map);
	}	
}
