/*
 * Wraps the shared-preferences file that a subclass names in getPrefsFileName. The file is opened
 * on the first read or write and then cached. Every put goes through commit, so the write is
 * stored before the method returns. Defaults come either as a value or, for booleans, as a bool
 * resource id.
 */
package tiny.lib.misc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of a settings store over one shared-preferences file, named by the subclass.
 */
public abstract class BasePreferences {

    private final Context context;
    private SharedPreferences preferences;

    protected BasePreferences(Context context) {
        this.context = context;
    }

    public abstract String getPrefsFileName();

    /**
     * getPrefsFileName is consulted only on first access; returning a different name later has no
     * effect on this instance.
     */
    private SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(getPrefsFileName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, on the calling thread.
        getPreferences().edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * The default comes from a bool resource.
     */
    public boolean getBoolean(String key, int defValueResId) {
        // The resource default is read on every call, before the lookup, even when the key is
        // stored; an unknown id throws Resources.NotFoundException either way.
        return getPreferences().getBoolean(key, context.getResources().getBoolean(defValueResId));
    }
}
