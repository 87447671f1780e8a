/*
 * Exposes one drawable id from the app's R class as a constant.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

/**
 * Drawable ids of the preference library.
 */
public final class DrawableIds {
    public static final int meta_preference_settings_dark = R.drawable.meta_preference_settings_dark;
}
