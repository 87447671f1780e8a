/*
 * Acts as a process-wide publish/subscribe bus keyed by event name. add files a listener under
 * each name, prunes cleared weak references as it scans and skips duplicates; unregister removes a
 * listener under every name. postEvent copies the list under the lock and calls listeners outside
 * it. Registrations made through registerMain are handed to TinyMiscApp.post when the post comes
 * from another thread; all others run on the posting thread. Because listeners are held weakly, a
 * listener that nothing else references can vanish and stop receiving events.
 */
package tiny.lib.misc.utils;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tiny.lib.misc.TinyMiscApp;

/**
 * The app's one event bus. Listeners are held weakly and once each per event, until they
 * unregister; a listener registered through registerMain gets its events on the main thread,
 * the others on the posting thread.
 */
public final class Events {

    /**
     * The static registerMain always uses this instance, while the instance methods act on
     * whatever Events they are called on.
     */
    private static final Events instance = new Events();

    /**
     * Lists are created on first registration and never removed from the map, even when emptied.
     */
    private final Map<String, List<Registration>> listeners = new HashMap<String, List<Registration>>();

    private static final class Registration {
        final WeakReference<EventListener> listener;
        final boolean onMain;

        Registration(EventListener listener, boolean onMain) {
            this.listener = new WeakReference<EventListener>(listener);
            this.onMain = onMain;
        }
    }

    public static Events getInstance() {
        return instance;
    }

    public static void registerMain(EventListener listener, String... events) {
        instance.add(listener, true, events);
    }

    public void register(EventListener listener, String... events) {
        add(listener, false, events);
    }

    public void registerSimple(EventListener listener, String event) {
        add(listener, false, event);
    }

    private synchronized void add(EventListener listener, boolean onMain, String... events) {
        for (String event : events) {
            List<Registration> list = listeners.get(event);
            if (list == null) {
                list = new ArrayList<Registration>();
                listeners.put(event, list);
            }
            boolean known = false;
            // One pass both prunes cleared references and checks for a duplicate by identity. A
            // second registration of the same listener keeps the first flag: after register then
            // registerMain, events still arrive on the posting thread.
            for (Iterator<Registration> it = list.iterator(); it.hasNext(); ) {
                EventListener held = it.next().listener.get();
                if (held == null) {
                    it.remove();
                } else if (held == listener) {
                    known = true;
                }
            }
            if (!known) {
                list.add(new Registration(listener, onMain));
            }
        }
    }

    /** Drops the listener from every event it was registered for. */
    public synchronized void unregister(EventListener listener) {
        // Compares by identity, matching how add detects duplicates.
        for (List<Registration> list : listeners.values()) {
            for (Iterator<Registration> it = list.iterator(); it.hasNext(); ) {
                if (it.next().listener.get() == listener) {
                    it.remove();
                }
            }
        }
    }

    public void postEventNoArgs(String event) {
        postEvent(event);
    }

    public void postEvent(final String event, final Object... args) {
        List<Registration> targets;
        // The snapshot is taken under the lock so that listeners can register or unregister, even
        // from inside onEvent, without disturbing this loop. A listener removed after the snapshot
        // still receives this one event.
        synchronized (this) {
            List<Registration> list = listeners.get(event);
            if (list == null) {
                return;
            }
            targets = new ArrayList<Registration>(list);
        }
        // The thread is checked once per post, not per listener.
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Registration registration : targets) {
            final EventListener listener = registration.listener.get();
            if (listener == null) {
                synchronized (this) {
                    // Removes from the live list, not the snapshot; the map entry is always
                    // present because lists are never removed.
                    listeners.get(event).remove(registration);
                }
            } else if (registration.onMain && !onMainThread) {
                // The Runnable keeps strong references to the listener and to args until it runs.
                TinyMiscApp.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(event, args);
                    }
                });
            } else {
                // On the main thread, main-thread registrations are called right away like the
                // others.
                listener.onEvent(event, args);
            }
        }
    }
}
