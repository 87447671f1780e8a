package unnamed;

import tiny.lib.misc.utils.Events;

final class ApplyPropsDoneTask implements Runnable {
	final RefreshRunnable owner;

	ApplyPropsDoneTask(RefreshRunnable owner) {
		this.owner = owner; 
	}

	@Override
	public final void run() {
		Events.getInstance().postEventNoArgs("apply_props_done");
	}
}
