/*
 * Run on the main thread with a loading flag, it shows one of the two views and hides the other.
 * Only the view whose visibility changes is animated.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;
import android.view.animation.Animation;

/**
 * Fades between the fragment's loading view and its content: the loading view in while loading,
 * the content in once loaded.
 */
class LoadingTask implements Runnable {

    final View loadingView;
    final View contentView;
    final boolean loading;
    final Animation fadeIn;
    final Animation fadeOut;

    LoadingTask(ExFragmentBase fragment, boolean loading, float animDuration) {
        this(fragment.lazyView, fragment.containerView, loading,
                fragment.getFadeAnimation(0f, 1f, millis(animDuration)), fragment.getFadeAnimation(1f, 0f, millis(animDuration)));
    }

    LoadingTask(View loadingView, View contentView, boolean loading, Animation fadeIn, Animation fadeOut) {
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.loading = loading;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    static long millis(float animDuration) {
        // Scales by 300 ms: a duration of 1.5 gives 450 ms, and 0 gives no fade time.
        return (long) (animDuration * 300);
    }

    @Override
    public void run() {
        show(loadingView, loading);
        show(contentView, !loading);
    }

    private void show(View view, boolean visible) {
        // A null view, or one already in the wanted state, is left as is. Running the same task
        // twice therefore animates nothing.
        if (view == null || (view.getVisibility() == View.VISIBLE) == visible) {
            return;
        }
        view.startAnimation(visible ? fadeIn : fadeOut);
        // Hidden views become GONE, so they take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
