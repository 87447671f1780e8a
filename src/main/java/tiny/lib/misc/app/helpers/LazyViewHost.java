/*
 * Lets the library set a fragment's loading view, its lazy mode and the layout id of its real
 * content.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;

/**
 * A fragment whose content can be built off the main thread while a loading view shows.
 */
public interface LazyViewHost {
    void setLoadingView(View view);

    void setLazy(boolean lazy);

    void setRealViewResId(int resId);
}
