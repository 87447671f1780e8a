/*
 * Resolves names through Resources.getIdentifier within the context's own package, where 0 means
 * not found. The typed getters fall back to a default string or to -1.
 */
package tiny.lib.misc.utils;

import android.content.Context;

/**
 * Looks resources up by name in the application's package.
 */
public final class ResourceUtils {

    /**
     * Resolves a name written as in code, "R.type.name"; 0 when there is no such resource.
     */
    public static int getResourceIdByName(Context context, String name) {
        // "R.drawable.icon" splits into three parts; "android.R.drawable.icon" has four and gives
        // 0, so only the app's own R is reachable.
        String[] parts = name.split("\\.");
        if (parts.length != 3 || !"R".equals(parts[0])) {
            return 0;
        }
        return getResourceIdByType(context, parts[1], parts[2]);
    }

    public static int getResourceIdByType(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getStringResource(Context context, String name, String defValue) {
        int id = getResourceIdByType(context, "string", name);
        // A missing string gives defValue, which may be null.
        return id == 0 ? defValue : context.getString(id);
    }

    /**
     * The integer resource of that name, or -1 when there is none.
     */
    public static int getIntegerResource(Context context, String name) {
        int id = getResourceIdByType(context, "integer", name);
        // A resource whose value is -1 reads the same as a missing one.
        return id == 0 ? -1 : context.getResources().getInteger(id);
    }
}
