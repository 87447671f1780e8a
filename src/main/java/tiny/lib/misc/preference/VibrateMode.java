/*
 * Simple is the only value the enum defines.
 */
package tiny.lib.misc.preference;

/**
 * How a vibrate pattern is played: Simple is pulses of one length with pauses between them.
 */
public enum VibrateMode {
    Simple
}
