/*
 * Small-square theme preset: it puts the SmallSquare shape in both shape slots and builds a
 * ThemeSettings from fixed defaults with the Sunrise glow, looping restarts and the Single touch
 * effect.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class SmallSquarePreset extends ThemePreset {	
	SmallSquarePreset(String id, String name, String description) {
		super(id, name, R.drawable.small_square, description);
	}
	
	@Override	
	protected final void addShapes(ItemPair<IntegerOption> shapes) {
		shapes.addToFirst(ShapeType.SmallSquare.shape);
		shapes.addToSecond(ShapeType.SmallSquare.shape);
	}
	
	@Override	
	protected final SettingsGroup buildConfig() {
		// No animation_type2 entry is put, so that key gets whatever ThemeSettings does for absent
		// entries.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		map.put("shape_style", ShapeType.SmallSquare.shape);
		map.put("glow_style", GlowType.Sunrise.style);
		map.put("glow_power", 0.8f);
		// The first preview image; the map stores the array entry itself, not its index.
		map.put("user_image", UserImages.previews[0]);
		map.put("bg_brightness", 0f);
		map.put("bg_intensity", 0f);
		map.put("shape_brightness", 1f);
		map.put("shape_transparency", 0f);		
		map.put("start_depth_level", 1);
		map.put("depth_level", 3);
		map.put("restart_mode", RestartMode.Loop.option);
		map.put("env_force", 3);
		map.put("touch_effect", TouchEffect.Single.value);
		map.put("touch_mode", TouchMode.MotionTouch.value);

		return new ThemeSettings(this, map);
	}	
}
