/*
 * Times work per thread: begin stores System.nanoTime in a ThreadLocal and end logs the elapsed
 * milliseconds, so both calls must run on the same thread.
 */
package tiny.lib.misc.utils;

import unnamed.AppLog;

/**
 * Logs how long a piece of work took, from begin to end, on the calling thread.
 */
public final class Profiler {

    private static final ThreadLocal<Long> start = new ThreadLocal<Long>();

    public static void begin() {
        start.set(System.nanoTime());
    }

    public static void end(String label) {
        Long began = start.get();
        // Without a begin on this thread nothing is logged; the start is never cleared, so a
        // second end measures again from the same begin.
        if (began != null) {
            // Integer division truncates: 1.9 ms is logged as 1.
            AppLog.logDebug("%s took %d ms", label, (System.nanoTime() - began) / 1000000L);
        }
    }
}
