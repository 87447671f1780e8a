/*
 * IntValueOption with an id and a title. Its subtitle is looked up from a string resource through
 * TinyMiscApp on every call, so it follows the current resources.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

/**
 * RestartMode's loop option: the animation loops instead of starting over.
 */
final class LoopModeOption extends IntValueOption {
    final RestartMode owner;

    LoopModeOption(RestartMode owner, int id, String title) {
        super(id, title);
        this.owner = owner;
    }

    @Override
    public final CharSequence getSubtitle() {
        return TinyMiscApp.getString(R.string.restart_mode_loop_desc);
    }
}
