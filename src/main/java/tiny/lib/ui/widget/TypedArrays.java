/*
 * Two static helpers: one reads a single attribute from a layout's AttributeSet, and the other
 * resolves a theme attribute to a resource id with a fallback.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Reads single attributes: one from an XML attribute set, or a resource id from the theme.
 */
public final class TypedArrays {

    /**
     * The attribute's value from the set, at index 0 of the returned array; null without a set.
     */
    public static TypedArray obtain(Context context, AttributeSet attrs, int attr) {
        if (attrs == null) {
            return null;
        }
        // The caller owns the returned TypedArray and must recycle it after reading index 0.
        return context.obtainStyledAttributes(attrs, new int[] {attr});
    }

    /**
     * The resource id that the theme gives the attribute, or defResId when it gives none.
     */
    public static int obtainResourceId(Context context, int themeAttr, int defResId) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so references are followed; a resourceId of 0 means the attribute
        // resolved to a plain value with no resource behind it.
        if (context.getTheme().resolveAttribute(themeAttr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defResId;
    }
}
