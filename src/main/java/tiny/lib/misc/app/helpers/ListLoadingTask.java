/*
 * Builds a LoadingTask from a list fragment's lazy and container views and its fade animations,
 * timed by LoadingTask.millis.
 */
package tiny.lib.misc.app.helpers;

/**
 * LoadingTask for a list fragment.
 */
final class ListLoadingTask extends LoadingTask {

    ListLoadingTask(ExListFragmentBase fragment, boolean loading, float animDuration) {
        super(fragment.lazyView, fragment.containerView, loading,
                fragment.getFadeAnimation(0f, 1f, millis(animDuration)), fragment.getFadeAnimation(1f, 0f, millis(animDuration)));
    }
}
