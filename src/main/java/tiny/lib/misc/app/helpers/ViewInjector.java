/*
 * Reads layout and view names from a host's annotations and turns them into resource ids by name.
 * inflate builds the host's view. inject then walks the host's class chain, writes the views it
 * finds into fields and wires their clicks.
 */
package tiny.lib.misc.app.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import tiny.lib.misc.utils.ResourceUtils;
import unnamed.AppLog;
import unnamed.PreferenceMeta;
import unnamed.ShowOnField;

/**
 * Builds a host's view from its class's @PreferenceMeta layout and fills its @ShowOnField fields
 * from that view.
 */
final class ViewInjector {

    /**
     * The layout named by the host's @PreferenceMeta key, not attached; null when the class has
     * no such annotation.
     */
    static View inflate(Object host, LayoutInflater inflater, ViewGroup container) {
        PreferenceMeta meta = host.getClass().getAnnotation(PreferenceMeta.class);
        if (meta == null) {
            return null;
        }
        int layoutId = ResourceUtils.getResourceIdByName(inflater.getContext(), meta.key());
        // Passing the container with false lets the container supply the layout params while
        // attaching is left to the caller.
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Sets each @ShowOnField field of the host's class and its superclasses, up to and including
     * stop, to the view of that id under root; a view the layout lacks leaves the field null.
     * A host that listens to clicks becomes the click listener of each view found, unless the view
     * handles its own clicks.
     */
    static void inject(Object host, View root, Class<?> stop) {
        for (Class<?> c = host.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ShowOnField showOn = field.getAnnotation(ShowOnField.class);
                if (showOn == null) {
                    continue;
                }
                // A name with no matching resource gives id 0, which is not looked up, so the
                // field is set to null.
                int id = ResourceUtils.getResourceIdByName(root.getContext(), showOn.value());
                View view = id == 0 ? null : root.findViewById(id);
                try {
                    field.setAccessible(true);
                    field.set(host, view);
                } catch (Exception e) {
                    // A field of another view type fails here and is logged, and the loop goes on
                    // to the next field.
                    AppLog.logErrorWithCause("ViewInjector.inject()", e);
                }
                // Runs even when setting the field failed, so click wiring does not depend on the
                // field's type.
                if (view != null && host instanceof View.OnClickListener && !(view instanceof View.OnClickListener)) {
                    view.setOnClickListener((View.OnClickListener) host);
                }
            }
            if (c == stop) {
                break;
            }
        }
    }
}
