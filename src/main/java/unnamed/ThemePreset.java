/*
 * Base for a named theme preset. Id, name, icon and description are fixed at construction; for
 * each OptionType an ItemPair of options is built on first request by an overridable add hook and
 * then reused, and the configuration from buildConfig is cached once it is non-null. Subclasses
 * supply the hooks and buildConfig, and the default hooks add nothing except a custom image in the
 * second half of the image pair. isUnavailable combines the support, purchase and ThemeManager
 * checks.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.AppSettings;

import java.util.Collections;

public abstract class ThemePreset
{
    private SettingsGroup cachedConfig;
    private ItemPair<IntOption> touchEffectOptions;
    private ItemPair<IntValueOption> restartModeOptions;
    private ItemPair<GlowOption> glowEffectOptions;
    private ItemPair<ImageOption> imageOptions;
    private ItemPair<IntProperty> animationTypeOptions;
    private ItemPair<IntegerItem> touchModeOptions;
    private ItemPair<IntegerOption> shapeOptions;
    private final int iconRes;
    /**
     * Both constructors set this to the same id as iconRes.
     */
    private final int fallbackIconRes;
    private final String description;
    private boolean legacy;
    private final String id;
    private final String name;

    public ThemePreset(final String id, final String name, final int iconRes, final String description)
    {
        super();
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.fallbackIconRes = iconRes;
        this.description = description;
        this.legacy = false;
    }

    public ThemePreset(String id, String name, int iconRes, String description, byte legacy)
    {
        this(id, name, iconRes, description);
        // Any non-zero byte means legacy; (byte) 0 gives false.
        this.legacy = legacy != 0;
    }

    protected SettingsGroup buildConfig()
    { return null; }

    public boolean isSupported()
    { return true; }

    /**
     * The cast to T is unchecked, so T must match the kind's element class, for example
     * IntegerOption for Shape.
     */
    public final<T extends Option<?>> ItemPair<T> getOptions(OptionType type)
    {
        ItemPair<?> result;
        switch(type)
        {
            case Shape:
                // Each case creates its pair and runs its add hook on the first request only;
                // later calls get the same pair.
                if(null == this.shapeOptions)
                {
                    this.shapeOptions = new ItemPair<IntegerOption>();
                    this.addShapes(this.shapeOptions);
                }
                result = this.shapeOptions;
                break;
            case Image:
                if(null == this.imageOptions)
                {
                    this.imageOptions = new ItemPair<ImageOption>();
                    this.addImages(this.imageOptions);
                }
                result = this.imageOptions;
                break;
            case TouchEffect:
                if(null == this.touchEffectOptions)
                {
                    this.touchEffectOptions = new ItemPair<IntOption>();
                    this.addTouchEffects(this.touchEffectOptions);
                }
                result = this.touchEffectOptions;
                break;
            case TouchMode:
                if(null == this.touchModeOptions)
                {
                    this.touchModeOptions = new ItemPair<IntegerItem>();
                    this.addTouchModes(this.touchModeOptions);
                }
                result = this.touchModeOptions;
                break;
            case GlowEffect:
                if(null == this.glowEffectOptions)
                {
                    this.glowEffectOptions = new ItemPair<GlowOption>();
                    this.addGlowEffects(this.glowEffectOptions);
                }
                result = this.glowEffectOptions;
                break;
            case AnimationType:
                if(null == this.animationTypeOptions)
                {
                    this.animationTypeOptions = new ItemPair<IntProperty>();
                    this.addAnimationTypes(this.animationTypeOptions);
                }
                result = this.animationTypeOptions;
                break;
            case RestartMode:
                if(null == this.restartModeOptions)
                {
                    this.restartModeOptions = new ItemPair<IntValueOption>();
                    this.addRestartModes(this.restartModeOptions);
                }
                result = this.restartModeOptions;
                break;
            // Every OptionType constant has a case above, so no current constant reaches here.
            default:
                result = (ItemPair) (Object) Collections.EMPTY_LIST;
        }

        return (ItemPair<T>) result;
    }

    protected void addRestartModes(ItemPair<IntValueOption> option)
    {}

    public final String getName()
    { return name; }

    public final SettingsGroup getConfig()
    {
        SettingsGroup result;
        // A null build is not stored, so a preset whose buildConfig returns null rebuilds on every
        // call, while a non-null result is returned from then on.
        if(null == cachedConfig)
        {
            result = buildConfig();
            cachedConfig = result;
        }
        else
        {
            result = cachedConfig;
        }
        return result;
    }

    public final String getId()
    { return id; }

    /**
     * Calls isUnavailable each time, so its checks are made afresh on every lookup.
     */
    public final int getIconResId()
    { return isUnavailable() ? iconRes : fallbackIconRes; }

    /**
     * The checks run left to right and stop at the first true one: an unsupported preset never
     * reaches AppSettings.isPurchased or ThemeManager.conflictsWith.
     */
    public boolean isUnavailable()
    { return !isSupported() || AppSettings.isPurchased(id) || ThemeManager.conflictsWith(id); }

    protected void addAnimationTypes(ItemPair<IntProperty> items)
    {}

    protected void addGlowEffects(ItemPair<GlowOption> items)
    {}

    /**
     * This is the only default hook that adds anything, and the first half of the image pair stays
     * empty.
     */
    protected void addImages(ItemPair<ImageOption> items)
    { items.addToSecond(UserImages.customImage); }

    protected void addShapes(ItemPair<IntegerOption> items)
    {}

    protected void addTouchModes(ItemPair<IntegerItem> items)
    {}

    protected void addTouchEffects(ItemPair<IntOption> items)
    {}

    public final CharSequence getDescription()
    { return description; }

    public final boolean isLegacy()
    { return legacy; }
}
