/*
 * Integer-valued option whose subtitle is always the same restart-mode description string,
 * whatever id or title it was built with.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

final class RestartModeOption extends IntValueOption {

    final RestartMode owner;

    // Constructor

    RestartModeOption(RestartMode owner, int id, String title) {
        super(id, title);
        this.owner = owner;
    }

    @Override
    public final CharSequence getSubtitle() {
        return TinyMiscApp.getString(R.string.restart_mode_restart_desc);
    }
}
