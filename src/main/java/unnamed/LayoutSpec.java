/*
 * Base for wrappers around a typed layout params object, with static factories that build
 * FrameParams or LinearParams from a width and height.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class LayoutSpec<C extends LayoutSpec, T extends ViewGroup.LayoutParams>
{
    private T layoutParams;

    /**
     * -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT; these fields are not final, so
     * changing one changes what the factories build.
     */
    public static int MATCH_PARENT = -1;
    public static int MATCH_PARENT_ALT = -1;
    public static int WRAP_CONTENT = -2;

    /**
     * Returns FrameParams; width and height take pixel sizes or the constants above.
     */
    public static FrameParams newLinear(int width, int height)
    { return new FrameParams(width, height); }

    public static FrameParams newLinearFill()
    { return new FrameParams(MATCH_PARENT, MATCH_PARENT); }

    public static FrameParams newLinearWrap()
    { return new FrameParams(WRAP_CONTENT, WRAP_CONTENT); }

    public static LinearParams newRelative(int width, int height)
    { return new LinearParams(width, height); }

    public static LinearParams newRelativeFill()
    { return new LinearParams(MATCH_PARENT, MATCH_PARENT); }

    public static LinearParams newRelativeWrap()
    { return new LinearParams(WRAP_CONTENT, WRAP_CONTENT); }

    public LayoutSpec(final T layoutParams)
    { this.layoutParams = layoutParams; }

    public final T getLayoutParams()
    { return this.layoutParams; }
}
