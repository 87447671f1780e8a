/*
 * Returns the resource id of an Android-namespace attribute, or 0 when the set is null or lacks
 * it.
 */
package unnamed;

import android.util.AttributeSet;

public final class AttributeHelper {

    public static int getAndroidResourceId(AttributeSet $attrs, String $id) {
        int value = 0;
        if ($attrs != null) {
            value = $attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", $id, 0);
        }
        return value;
    }
}
