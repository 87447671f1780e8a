/*
 * Called by Events with the event name and whatever arguments the poster passed.
 */
package tiny.lib.misc.utils;

/**
 * Receives the events it registered for on the Events bus.
 */
public interface EventListener {
    void onEvent(String event, Object... args);
}
