/*
 * Settings group for a theme preset. initItems registers each setting item with its key, title,
 * summary and, for most items, a default; the value map passed to the constructor carries the
 * preset's own values. fromJson loads saved values through the base class, then turns a legacy
 * numeric animation_type string into the list stored under animation_type2. The keys used in the
 * presets' buildConfig maps, such as env_force or depth_level, are the ones registered here.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tiny.lib.misc.TinyMiscApp;

public final class ThemeSettings extends SettingsGroup {

    public ThemeSettings(ThemePreset theme, Map<String, Object> values) {
        super(theme, values);
    }


    public final void fromJson(JSONObject saved) {
        // The base class loads first, so when the legacy key is present the conversion below
        // overwrites whatever animation_type2 got from the saved data.
        super.fromJson(saved);

        try {
            // getString throws JSONException when animation_type is absent; the catch logs it and
            // animation_type2 keeps its loaded value. A non-numeric string raises
            // NumberFormatException, which passes out of this method.
            String animationTypes = saved.getString("animation_type");
            List<IntProperty> types = new ArrayList<IntProperty>();
            int animationType = Integer.parseInt(animationTypes);

            // 1 gives [Random], 2 gives [Lines] and 3 gives [Random, Lines]; any other code, such
            // as 0, leaves the list empty, and the empty list is still set.
            switch (animationType) {
                case 1:
                    types.add(AnimationType.Random.label);
                    break;
                case 2:
                    types.add(AnimationType.Lines.label);
                    break;
                case 3:
                    types.add(AnimationType.Random.label);
                    types.add(AnimationType.Lines.label);
                    break;
            }
            // The legacy code becomes the animation list.
            ((AnimationTypeSetting) findItem("animation_type2")).setValue(types);

        } catch (JSONException e) {
            AppLog.logErrorWithCause("Error", e);
        }
    }


    /**
     * Titles and summaries come from string resources.
     */
    protected final void initItems() {
        this.addItem(new ShapeSetting(this, "shape_style", TinyMiscApp.getString(R.string.title_shape_style), TinyMiscApp.getString(R.string.summary_shape_style), OptionType.Shape, ShapeType.Circle.shape));
        this.addItem(new StyleSettingItem(this, "glow_style", TinyMiscApp.getString(R.string.title_glow_style), TinyMiscApp.getString(R.string.summary_glow_style), OptionType.GlowEffect, GlowType.Eclipse.style));
        this.addItem(new GlowPowerItem(this, "glow_power", TinyMiscApp.getString(R.string.title_glow_power), TinyMiscApp.getString(R.string.summary_glow_power)));
        this.addItem(new UserImagePreference("user_image", TinyMiscApp.getString(R.string.title_back_image), TinyMiscApp.getString(R.string.summary_back_image), OptionType.Image, UserImages.previews[0]));
        // These two items are built without the owning group, unlike the rest.
        this.addItem(new GlowColorProperty("glow_color", TinyMiscApp.getString(R.string.title_glow_color), TinyMiscApp.getString(R.string.summary_glow_color), 0));
        this.addItem(new ColorRateSetting(this, "bg_brightness", TinyMiscApp.getString(R.string.title_bg_brightness), TinyMiscApp.getString(R.string.summary_bg_brightness)));
        this.addItem(new BackRateProperty(this, "bg_intensity", TinyMiscApp.getString(R.string.title_bg_intensity), TinyMiscApp.getString(R.string.summary_bg_intensity)));
        this.addItem(new ShapeRateProp(this, "shape_brightness", TinyMiscApp.getString(R.string.title_shape_intensity), TinyMiscApp.getString(R.string.summary_shape_intensity)));
        this.addItem(new AlphaSetting(this, "shape_transparency", TinyMiscApp.getString(R.string.title_shape_alpha), TinyMiscApp.getString(R.string.summary_shape_alpha)));
        this.addItem(new ShapeBrightnessItem(this, "shape_brightness_white", TinyMiscApp.getString(R.string.title_shape_brightness), TinyMiscApp.getString(R.string.summary_shape_brightness)));

        this.addItem(new BeginLevelOption(this, "start_depth_level", TinyMiscApp.getString(R.string.title_start_depth_level), TinyMiscApp.getString(R.string.summary_start_depth_level), 1));
        this.addItem(new DepthLevelProperty(this, "depth_level", TinyMiscApp.getString(R.string.title_depth_level), TinyMiscApp.getString(R.string.summary_depth_level), 3));

        this.addItem(new PresetEntry(this, "animation_type2", TinyMiscApp.getString(R.string.title_animation_type), TinyMiscApp.getString(R.string.summary_animation_type), AnimationType.toList(AnimationType.Random.label)));
        // The default of 1 means a GLEngine force of 0.1 when EnvForcePreference applies it.
        this.addItem(new EnvForcePreference(this, "env_force", TinyMiscApp.getString(R.string.title_env_speed), TinyMiscApp.getString(R.string.summary_env_speed), 1));
        this.addItem(new TouchEffectProp(this, "touch_effect", TinyMiscApp.getString(R.string.title_touch_effect), TinyMiscApp.getString(R.string.summary_touch_effect), OptionType.TouchEffect, TouchEffect.Single.value));
        this.addItem(new TouchModeSettingItem(this, "touch_mode", TinyMiscApp.getString(R.string.title_touch_mode), TinyMiscApp.getString(R.string.summary_touch_mode), OptionType.TouchMode, TouchMode.MotionTouch.value));
        // Restart is the default here, while AratusTheme, LeavesTheme and NightTheme all set Loop.
        this.addItem(new RestartSetting(this, "restart_mode", TinyMiscApp.getString(R.string.title_restart_mode), TinyMiscApp.getString(R.string.summary_restart_mode), OptionType.RestartMode, RestartMode.Restart.option));

        this.addItem(new RandomizePropsAction(this));
        // ResetPreference is an ActionPreference, so it stores no value and has an empty string
        // form; its key only identifies the item.
        this.addItem(new ResetPreference(this, "RRRESET!", TinyMiscApp.getString(R.string.title_reset), TinyMiscApp.getString(R.string.summary_reset)));
    }
}
