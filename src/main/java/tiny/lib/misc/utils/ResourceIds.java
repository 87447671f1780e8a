/*
 * Splits a dotted name at its last two dots into an R class, a nested type class and a field. It
 * then reads that static int field by reflection, returning 0 on any failure.
 */
package tiny.lib.misc.utils;

/**
 * Platform resource ids that the SDK does not publish, read by reflection from their full name,
 * such as "com.android.internal.R.style.Theme_Dialog_Alert".
 */
public final class ResourceIds {

    /**
     * The id, or 0 when the platform has no such resource.
     */
    public static int getResourceId(String fullName) {
        // For "com.android.internal.R.style.Theme_Dialog_Alert", class
        // "com.android.internal.R$style" and field "Theme_Dialog_Alert" are loaded.
        int field = fullName.lastIndexOf('.');
        int type = fullName.lastIndexOf('.', field - 1);
        try {
            Class<?> holder = Class.forName(fullName.substring(0, type) + "$" + fullName.substring(type + 1, field));
            return holder.getField(fullName.substring(field + 1)).getInt(null);
        } catch (Exception e) {
            return 0;
        } catch (LinkageError e) {
            return 0;
        }
    }
}
