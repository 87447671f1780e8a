/*
 * Builds an explicit Intent for a component class using TinyMiscApp.getContext, so callers need no
 * Context of their own.
 */
package tiny.lib.misc.utils;

import android.content.Intent;

import tiny.lib.misc.TinyMiscApp;

public final class IntentUtils {

    /**
     * An explicit intent for a class of this app, from the application context.
     */
    public static Intent createIntent(Class<?> target) {
        return new Intent(TinyMiscApp.getContext(), target);
    }
}
