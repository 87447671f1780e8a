/*
 * A theme preset that reports itself as unsupported and adds the Stars shape to both lists of the
 * shape pair. Its settings come from a fixed map wrapped in ThemeSettings.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class StarsStyle extends ThemePreset {
	StarsStyle(String key, String title, String desc) {
		super(key, title, R.drawable.stars, desc);
	}

	@Override
	public final boolean isSupported() {
		return false;
	}

	@Override
	protected final void addShapes(final ItemPair<IntegerOption> current) {
		current.addToFirst(ShapeType.Stars.shape);
		current.addToSecond(ShapeType.Stars.shape);
	}

	@Override
	protected final SettingsGroup buildConfig() {
		// Same keys as AndroidsStyle, except there is no animation_type2, glow_color or
		// shape_brightness_white entry.
		HashMap<String, Object> props = new HashMap<String, Object>();
		props.put("shape_style", ShapeType.Stars.shape);
		props.put("glow_style", GlowType.Eclipse.style);
		props.put("glow_power", 0.8F);
		props.put("user_image", UserImages.previews[14]);

		props.put("bg_brightness", 0F);
		props.put("bg_intensity", 0F);
		props.put("shape_brightness", 1F);
		props.put("shape_transparency", 0F);

		props.put("start_depth_level", 1);
		props.put("depth_level", 3);

		props.put("env_force", 5);
		props.put("touch_effect", TouchEffect.Single.value);
		props.put("touch_mode", TouchMode.MotionTouch.value);
		props.put("restart_mode", RestartMode.Loop.option);

		return new ThemeSettings(this, props);
	}
}
