/*
 * GL task whose run posts the argument-less "apply_props_done" event; it keeps the RefreshRunnable
 * given to its constructor.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLTask;
import tiny.lib.misc.utils.Events;

final class ApplyPropsDoneTask extends GLTask {
	final RefreshRunnable owner;

	ApplyPropsDoneTask(RefreshRunnable owner) {
		this.owner = owner; 
	}

	@Override
	public final void run() {
		Events.getInstance().postEventNoArgs("apply_props_done");
	}
}
