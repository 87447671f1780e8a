/*
 * Forwards theme attribute lookups to TypedArrays.obtainResourceId and adds no behaviour, so both
 * give the same result.
 */
package tiny.lib.ui.widget;

import android.content.Context;

public final class ThemeAttributes {

    /**
     * The resource id that the theme gives the attribute, or defResId when it gives none.
     */
    public static int getResourceId(Context context, int attr, int defResId) {
        return TypedArrays.obtainResourceId(context, attr, defResId);
    }
}
