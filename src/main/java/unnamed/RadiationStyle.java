/*
 * A theme preset that puts the Rad shape in both lists of the shape pair and builds its settings
 * from a fixed map wrapped in ThemeSettings. It passes an extra byte 0 to the superclass
 * constructor and, unlike AndroidsStyle and StarsStyle, does not override isSupported.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class RadiationStyle extends ThemePreset {
	RadiationStyle(final String key, final String title, final String desc) {
		super(key, title, R.drawable.radiation, desc, (byte) 0);
	}

	@Override
	protected final void addShapes(final ItemPair<IntegerOption> current) {
		current.addToFirst(ShapeType.Rad.shape);
		current.addToSecond(ShapeType.Rad.shape);
	}

	@Override
	protected final SettingsGroup buildConfig() {
		HashMap<String, Object> props = new HashMap<String, Object>();
		props.put("shape_style", ShapeType.Rad.shape);
		props.put("glow_style", GlowType.Glass.style);
		props.put("glow_power", 0.80f);
		props.put("user_image", UserImages.previews[28]);

		props.put("bg_brightness", 0f);
		props.put("bg_intensity", 0f);
		props.put("shape_brightness", 1f);
		props.put("shape_transparency", 0f);

		props.put("start_depth_level", 1);
		props.put("depth_level", 3);

		// Only one animation label is listed here, where AndroidsStyle lists two.
		props.put("animation_type2", AnimationType.toList(AnimationType.Random.label));

		props.put("env_force", 4);
		props.put("touch_mode", TouchMode.MotionTouch.value);

		return new ThemeSettings(this, props);
	}
}
