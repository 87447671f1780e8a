/*
 * When run, posts the argument-less "apply_props_done" event through the shared Events instance;
 * the owner task is only stored.
 */
package unnamed;

import tiny.lib.misc.utils.Events;

final class PropsAppliedNotifier implements Runnable {

    final ApplyThemeTask owner;

    PropsAppliedNotifier(ApplyThemeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Events.getInstance().postEventNoArgs("apply_props_done");
    }
}
