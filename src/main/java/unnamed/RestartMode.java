/*
 * Restart modes, each with a numeric code and a label read from string resources when the
 * constants are created. Each constant builds its own option object, and fromCode maps a stored
 * code string back to that option.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

public enum RestartMode {
    Restart (0, R.string.restart_mode_restart),
    Loop (1, R.string.restart_mode_loop);

    RestartMode(int value, String label) {
        this.value = value;

        // Loop (value 1) gets an LoopModeOption handler; every other value uses RestartModeOption.
        switch (this.value) {
            case 1:
                this.option = new LoopModeOption(this, this.value, label);
                break;

            default:
                this.option = new RestartModeOption(this, this.value, label);
                break;
        }
    }

    RestartMode(int value, int labelId) {
        this(value, TinyMiscApp.getString(labelId));
    }

    public final IntValueOption option;
    public final int value;

    /**
     * Returns null for a code no mode has, and parseInt throws NumberFormatException on
     * non-numeric text; "1" yields Loop's option.
     */
    public static IntValueOption fromCode(String code) {
        int temp = Integer.parseInt(code);
        IntValueOption res = null;

        for( RestartMode mode : RestartMode.values() ) {
            if(mode.value == temp) {
                res = mode.option;
                break;
            }
        }

        return res;
    }
}
