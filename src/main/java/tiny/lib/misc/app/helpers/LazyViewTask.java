/*
 * Runs on a worker thread. run blocks on the fragment's activityCreated flag until it is true,
 * then posts the delivery to the main thread through TinyMiscApp. Whoever sets the flag must
 * notify on the same object, or the wait never ends.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import tiny.lib.misc.TinyMiscApp;

/**
 * Lazy mode: waits off the main thread until the fragment's activity is created, then fills the
 * view's fields and runs the fragment's lazy callbacks on the main thread.
 */
class LazyViewTask implements Runnable {

    final AtomicBoolean activityCreated;
    final Runnable delivery;

    LazyViewTask(final ExFragmentBase fragment, final View view, final Bundle savedInstanceState) {
        this(fragment.activityCreated, new Runnable() {
            @Override
            public void run() {
                ViewInjector.inject(fragment, view, ExFragmentBase.class);
                fragment.onLazyViewCreated(view, savedInstanceState);
                // Order matters: fields are filled first, then the lazy view callback runs, then
                // the activity callback, so each callback sees the views already set.
                fragment.onLazyActivityCreated(fragment.activityCreatedBundle);
            }
        });
    }

    LazyViewTask(AtomicBoolean activityCreated, Runnable delivery) {
        this.activityCreated = activityCreated;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        synchronized (activityCreated) {
            // Loops so that a spurious or unrelated wakeup waits again. An interrupt abandons the
            // delivery.
            while (!activityCreated.get()) {
                try {
                    activityCreated.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        TinyMiscApp.post(delivery);
    }
}
