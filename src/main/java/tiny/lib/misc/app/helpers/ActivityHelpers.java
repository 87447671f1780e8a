/*
 * Gathers the reflection steps the library's activities run on creation. Activities take an id
 * from allocateId, attachActivity sets their layout from @PreferenceMeta, and each setContentView
 * calls attachContentView to fill view fields. Preference activities use attachPreferences and
 * bindPreferences in the same way. Each field walk starts at the runtime class and climbs
 * superclasses, ending at the given stop class, so fields of classes above stop are left alone.
 */
package tiny.lib.misc.app.helpers;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import tiny.lib.misc.utils.ResourceUtils;
import unnamed.AppLog;
import unnamed.FieldBinding;
import unnamed.FieldKey;
import unnamed.PreferenceMeta;
import unnamed.ViewMode;

/**
 * Set-up shared by the library's activities: instance ids, the content view from the class's
 * @PreferenceMeta key, and the fields bound to views and preferences.
 */
public final class ActivityHelpers {

    /**
     * Process-wide counter. incrementAndGet makes the first id 1 and gives distinct ids across
     * threads.
     */
    private static final AtomicInteger nextId = new AtomicInteger();

    public static int allocateId() {
        return nextId.incrementAndGet();
    }

    /**
     * Sets the content view to the layout that the class's @PreferenceMeta key names.
     */
    public static void attachActivity(Activity activity) {
        PreferenceMeta meta = activity.getClass().getAnnotation(PreferenceMeta.class);
        // Only keys starting with R.layout. count here. R.xml. keys belong to attachPreferences,
        // so one annotation can serve either kind.
        if (meta != null && meta.key().startsWith("R.layout.")) {
            activity.setContentView(ResourceUtils.getResourceIdByName(activity, meta.key()));
        }
    }

    /**
     * Fills the @ShowOnField fields from the content view (or from root when given), and the
     * @FieldBinding content view field, of the classes up to and including stop.
     */
    public static void attachContentView(Activity activity, View root, Class<?> stop) {
        // android.R.id.content is the frame that holds whatever setContentView put in.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = root != null ? root : content;
        // With no root and no content frame yet, nothing is filled.
        if (view == null) {
            return;
        }
        ViewInjector.inject(activity, view, stop);
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldBinding binding = field.getAnnotation(FieldBinding.class);
                // Without a root, the field gets the content frame's first child, which is the
                // view setContentView added.
                if (binding != null && binding.value() == ViewMode.ContentView) {
                    set(activity, field, root != null ? root : content.getChildAt(0));
                }
            }
            // Checked after the class's own fields, so stop's fields are included. A null stop
            // walks all the way up to Object.
            if (c == stop) {
                break;
            }
        }
    }

    /**
     * Loads the preferences from the XML that the class's @PreferenceMeta key names.
     */
    @SuppressWarnings("deprecation")
    public static void attachPreferences(PreferenceActivity activity) {
        PreferenceMeta meta = activity.getClass().getAnnotation(PreferenceMeta.class);
        if (meta != null && meta.key().startsWith("R.xml.")) {
            activity.addPreferencesFromResource(ResourceUtils.getResourceIdByName(activity, meta.key()));
        }
    }

    /**
     * Sets each @FieldKey field, up to and including stop, to the preference of that key.
     */
    @SuppressWarnings("deprecation")
    public static void bindPreferences(PreferenceActivity activity, Class<?> stop) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldKey key = field.getAnnotation(FieldKey.class);
                if (key != null) {
                    Preference preference = activity.findPreference(key.key());
                    // A missing preference for a required key is only logged. The field is still
                    // set, to null.
                    if (preference == null && key.required()) {
                        AppLog.logWarnPair("no preference for key %s", key.key());
                    }
                    set(activity, field, preference);
                }
            }
            if (c == stop) {
                break;
            }
        }
    }

    private static void set(Object host, Field field, Object value) {
        try {
            // Lets private fields of subclasses be written. A failure is logged, and the field
            // keeps its value.
            field.setAccessible(true);
            field.set(host, value);
        } catch (Exception e) {
            AppLog.logErrorWithCause("ActivityHelpers.set()", e);
        }
    }
}
