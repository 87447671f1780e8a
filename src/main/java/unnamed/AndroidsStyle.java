/*
 * A theme preset that reports itself as unsupported and adds the Android shape only to the second
 * list of the shape pair. Its settings come from a fixed key-to-value map, which is wrapped in a
 * ThemeSettings bound to this preset.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

final class AndroidsStyle extends ThemePreset {
	AndroidsStyle(String key, String title, String desc) {
		super(key, title, R.drawable.androids, desc);
	}

	@Override
	public final boolean isSupported() {
		return false;
	}

	@Override
	protected final void addShapes(ItemPair<IntegerOption> shapes) {
		// Only the second list gets the shape. RadiationStyle and StarsStyle add theirs to both
		// lists.
		shapes.addToSecond(ShapeType.Android.shape);
	}

	@Override
	protected final SettingsGroup buildConfig() {
		HashMap<String, Object> props = new HashMap<String, Object>();
		props.put("shape_style", ShapeType.Android.shape);
		props.put("glow_style", GlowType.Sunrise.style);
		props.put("glow_power", 0.8F);
		// The preview is picked by a fixed index, so reordering UserImages.previews changes this
		// preset's image.
		props.put("user_image", UserImages.previews[31]);

		props.put("glow_color", 0);

		props.put("bg_brightness", 0F);
		props.put("bg_intensity", 0F);
		props.put("shape_brightness", 1F);
		props.put("shape_transparency", 0F);
		props.put("shape_brightness_white", 0F);

		props.put("start_depth_level", 1);
		props.put("depth_level", 3);

		// The two animation labels are stored together as one list value under a single key.
		props.put(
				"animation_type2",
				AnimationType.toList(
						AnimationType.Random.label,
						AnimationType.Lines.label));

		props.put("env_force", 5);
		props.put("touch_effect", TouchEffect.Single.value);
		props.put("touch_mode", TouchMode.MotionTouch.value);
		props.put("restart_mode", RestartMode.Loop.option);

		return new ThemeSettings(this, props);
	}
}
