/*
 * Base for ItemRenderer implementations, holding a listener and a 300 ms duration per instance.
 * The static pauseAll and resumeAll walk one list of weakly held PausableHandlers shared by every
 * renderer. They call pause or resume on each handler that is still alive.
 */
package unnamed;

import tiny.lib.misc.app.ItemRenderer;
import tiny.lib.misc.utils.PausableHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractItemRenderer<T> implements ItemRenderer<T> {
    /**
     * Static and shared by all instances. Weak references let handlers be collected; the cleared
     * entries that remain are skipped by the loops.
     */
    private static List<WeakReference<PausableHandler>> listeners = new ArrayList<WeakReference<PausableHandler>>();


    private long durationMillis = 300;
    private Marker2 listener;


    /**
     * An exception from one handler is swallowed so the remaining handlers still get paused.
     */
    public static void pauseAll() {
        // Size is read on each pass, so entries appended during the loop are visited too; cleared
        // references stay in the list.
        for (int i = 0; i < listeners.size(); i++) {
            PausableHandler h = listeners.get(i).get();
            if (h != null) {
                try {
                    h.pause();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * As with pauseAll, one failing handler does not stop the others from resuming.
     */
    public static void resumeAll() {
        for (int i = 0; i < listeners.size(); i++) {
            PausableHandler h = listeners.get(i).get();
            if (h != null) {
                try {
                    h.resume();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public final void setListener(Marker2 l) {
        this.listener = l;
    }
}
