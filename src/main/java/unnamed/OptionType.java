/*
 * Kinds of option a preset can offer; createOption turns a stored string into an Option through
 * the lookup for its kind.
 */
package unnamed;

public enum OptionType
{
    Shape, Image, GlowEffect, TouchMode, AnimationType, TouchEffect, RestartMode;

    public final Option createOption(String value)
    {
        // type names that match a constant of this enum are qualified with the package
        Option result = null;
        // Each of the seven constants has a case, so result is null only when that lookup returns
        // null.
        switch(this)
        {
            case Shape: result = ShapeType.findShape(value); break;
            case Image: result = UserImages.findByPath(value); break;
            case GlowEffect: result = GlowType.findStyleById(value); break;
            case TouchMode: result = unnamed.TouchMode.fromName(value); break;
            case TouchEffect: result = unnamed.TouchEffect.parse(value); break;
            case AnimationType: result = unnamed.AnimationType.labelOf(value); break;
            case RestartMode: result = unnamed.RestartMode.fromCode(value); break;
        }
        return result;
    }
}
