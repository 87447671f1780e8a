/*
 * A Handler on the main looper that can hold its messages. While paused, dispatchMessage stores a
 * copy of each message, because the looper recycles the original once dispatch returns. resume
 * replays the copies in arrival order and then recycles them.
 */
package tiny.lib.misc.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-looper handler that holds back its messages while paused and delivers them, in order, on
 * resume.
 */
public class PausableHandler extends Handler {

    private final List<Message> held = new ArrayList<Message>();
    private boolean paused;

    public PausableHandler() {
        super(Looper.getMainLooper());
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
        // Rechecks paused on every message, so a handler that pauses again during replay stops the
        // drain and keeps the rest for the next resume.
        while (!paused && !held.isEmpty()) {
            Message message = held.remove(0);
            // Calls the super method directly so a replayed message skips the pause check in this
            // class's dispatchMessage.
            super.dispatchMessage(message);
            message.recycle();
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (paused) {
            held.add(Message.obtain(msg));
        } else {
            super.dispatchMessage(msg);
        }
    }
}
