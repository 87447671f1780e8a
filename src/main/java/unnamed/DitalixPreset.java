/*
 * A theme preset that fills the first side of each option pair with several glow effects, images,
 * shapes, touch modes, touch effects, restart modes and animation types. It puts selected entries
 * on the second side and builds a ThemeSettings from a fixed key-to-value map.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;
import java.util.Map;

final class DitalixPreset extends ThemePreset {

    DitalixPreset(String id, String name, String description) {
        super(id, name, R.drawable.ditalix, description);
    }

    @Override
    public boolean isSupported() {
        // Always returns false, so any check on isSupported rejects this preset.
        return false;
    }
    
    @Override
    protected void addGlowEffects(ItemPair<GlowOption> effect) {
        // Each glow style is appended to the first list in the order written, and none goes to the
        // second.
        effect.addToFirst(GlowType.Eclipse.style);
        effect.addToFirst(GlowType.Light.style);
        effect.addToFirst(GlowType.Sunrise.style);

        effect.addToFirst(GlowType.Glass.style);
        effect.addToFirst(GlowType.Vegas.style);
        effect.addToFirst(GlowType.GlassVegas.style);
        effect.addToFirst(GlowType.Mix.style);
    }

    @Override
    protected void addImages(ItemPair<ImageOption> image) {
        // The first list ends up ordered as the custom image, then whatever the base
        // implementation adds, then every preview image.
        image.addToFirst(UserImages.customImage);
        super.addImages(image);
        for(ImageOption i : UserImages.previews)
            image.addToFirst(i);
    }
    
    @Override protected void addShapes(ItemPair<IntegerOption> shapes) {
        // SmoothRect is placed in both lists, while Hearts, Xda and Android go only into the
        // first.
        shapes.addToFirst(ShapeType.SmoothRect.shape);

        shapes.addToFirst(ShapeType.Hearts.shape);
        shapes.addToFirst(ShapeType.Xda.shape);
        shapes.addToFirst(ShapeType.Android.shape);

        shapes.addToSecond(ShapeType.SmoothRect.shape);
    }

    @Override
    protected void addTouchModes(ItemPair<IntegerItem> item) {
        // All three touch modes are offered, and the config below starts with MotionTouch.
        item.addToFirst(TouchMode.None.value);
        item.addToFirst(TouchMode.Touch.value);
        item.addToFirst(TouchMode.MotionTouch.value);
    }

    @Override
    protected void addTouchEffects(ItemPair<IntOption> effect) {
        effect.addToFirst(TouchEffect.Single.value);
        effect.addToFirst(TouchEffect.Circle.value);
        effect.addToFirst(TouchEffect.Cross.value);
    }

    @Override
    protected void addRestartModes(ItemPair<IntValueOption> item) {
        // Restart and Loop are both offered, with Restart also placed in the second list, while
        // the config below starts restart_mode at Loop.
        item.addToFirst(RestartMode.Restart.option);
        item.addToFirst(RestartMode.Loop.option);
        item.addToSecond(RestartMode.Restart.option);
    }

    @Override
    protected SettingsGroup buildConfig() {
        Map<String, Object> configItems = new HashMap<String, Object>();

        configItems.put("shape_style",        ShapeType.SmoothRect.shape);
        configItems.put("glow_style",         GlowType.Sunrise.style);
        configItems.put("glow_power",         0.8f);
        // Preview index 4 needs at least five entries in UserImages.previews.
        configItems.put("user_image",         UserImages.previews[4]);
        configItems.put("bg_brightness",      0f);
        configItems.put("bg_intensity",       0f);
        configItems.put("shape_brightness",   1f);
        configItems.put("shape_transparency", 0f);
        configItems.put("start_depth_level",  1);
        configItems.put("depth_level",        3);
        // A two-label list: passed to AnimationTypeSetting.applyValue, it would set the lines and
        // random flags and clear matrix.
        configItems.put("animation_type2",    AnimationType.toList(AnimationType.Lines.label, AnimationType.Random.label));

        configItems.put("env_force",          2);
        configItems.put("restart_mode",       RestartMode.Loop.option);
        configItems.put("touch_mode",         TouchMode.MotionTouch.value);

        return new ThemeSettings(this, configItems);
    }

    @Override
    protected void addAnimationTypes(ItemPair<IntProperty> animType) {
        // All three labels that AnimationTypeSetting.applyValue tests for go into the first list.
        animType.addToFirst(AnimationType.Random.label);
        animType.addToFirst(AnimationType.Lines.label);
        animType.addToFirst(AnimationType.Matrix.label);
    }
}
