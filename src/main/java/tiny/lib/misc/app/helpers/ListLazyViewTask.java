/*
 * Same wait-then-deliver as LazyViewTask, for list fragments. The field walk stops at
 * ExListFragmentBase instead of ExFragmentBase, and the callbacks go to the list fragment.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.view.View;

/**
 * LazyViewTask for a list fragment.
 */
final class ListLazyViewTask extends LazyViewTask {

    ListLazyViewTask(final ExListFragmentBase fragment, final View view, final Bundle savedInstanceState) {
        super(fragment.activityCreated, new Runnable() {
            @Override
            public void run() {
                ViewInjector.inject(fragment, view, ExListFragmentBase.class);
                fragment.onLazyViewCreated(view, savedInstanceState);
                fragment.onLazyActivityCreated(fragment.activityCreatedBundle);
            }
        });
    }
}
