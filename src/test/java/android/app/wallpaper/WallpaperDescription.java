/*
 * A single method that answers every request for crop hints with null and holds no state.
 */
package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Host-side stand-in: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class,
 * which the Android 15 runtime lacks, so WallpaperManager cannot load without it. Nothing of the
 * app uses it.
 */
public final class WallpaperDescription {

    public SparseArray<?> getCropHints() {
        return null;
    }
}
