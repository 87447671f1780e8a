/*
 * Checks the event bus reached through Events. A listener registered twice for one event must hear
 * each post once, with its arguments. Main-thread registration must defer delivery to the main
 * looper. A listener nobody else holds must be collectable. Robolectric lets the main looper be
 * drained by hand.
 */
package tiny.lib.misc.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Keeps every argument array in arrival order and the thread of the last call, so tests can
     * check both what arrived and where it ran.
     */
    static final class Recorder implements EventListener {
        final List<Object[]> received = new ArrayList<Object[]>();
        Thread thread;

        @Override
        public void onEvent(String event, Object... args) {
            received.add(args);
            thread = Thread.currentThread();
        }
    }

    @Test
    public void postedValueReachesEachListenerOnce() {
        Recorder recorder = new Recorder();
        Events.getInstance().registerSimple(recorder, "theme_purchased");
        Events.getInstance().register(recorder, "theme_purchased", "purchases_changed");

        // No listener is registered for theme_changed, so only two deliveries are expected: these
        // three arguments and an empty array from the no-argument post.
        Events.getInstance().postEvent("theme_purchased", "id", 1, false);
        Events.getInstance().postEventNoArgs("purchases_changed");
        Events.getInstance().postEventNoArgs("theme_changed");

        assertEquals(2, recorder.received.size());
        assertArrayEquals(new Object[] {"id", 1, false}, recorder.received.get(0));
        assertEquals(0, recorder.received.get(1).length);
    }

    @Test
    public void registerMainDeliversOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        Events.registerMain(recorder, "apply_props_done");
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                Events.getInstance().postEventNoArgs("apply_props_done");
            }
        });
        poster.start();
        poster.join();
        // Joining ensures the post has already happened; delivery still waits on the main looper
        // until idle runs it.
        assertEquals(0, recorder.received.size());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.received.size());
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
    }

    @Test
    public void aCollectedListenerIsDropped() {
        Recorder recorder = new Recorder();
        WeakReference<Recorder> ref = new WeakReference<Recorder>(recorder);
        Events.getInstance().registerSimple(recorder, "billing_support_changed");
        recorder = null;
        // One gc call does not promise collection, so it is retried up to twenty times; the post
        // afterwards must then pass over the cleared listener without failing.
        for (int i = 0; i < 20 && ref.get() != null; i++) {
            System.gc();
        }
        assertNull(ref.get());
        Events.getInstance().postEventNoArgs("billing_support_changed");
    }
}
