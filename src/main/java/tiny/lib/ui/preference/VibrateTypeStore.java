/*
 * Writes a VibrateType's pattern string under "pattern" in the private "vibrate_type" file,
 * committing synchronously. The VibrateType(String) constructor can parse it back.
 */
package tiny.lib.ui.preference;

import android.content.Context;

import tiny.lib.misc.preference.VibrateType;

/**
 * Keeps the last vibrate pattern that the user saved.
 */
public final class VibrateTypeStore {

    public static void save(Context context, VibrateType type) {
        context.getSharedPreferences("vibrate_type", Context.MODE_PRIVATE).edit()
                .putString("pattern", type.toPatternString()).commit();
    }
}
