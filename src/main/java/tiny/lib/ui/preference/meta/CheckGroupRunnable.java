/*
 * Wraps a check-group preference so its updateDialog refresh can be queued and run later.
 */
package tiny.lib.ui.preference.meta;

final class CheckGroupRunnable implements Runnable {
	final MetaCheckGroupPreference owner;

	CheckGroupRunnable(MetaCheckGroupPreference owner) {
		this.owner = owner;
	}

	/**
	 * Calls the owner's updateDialog.
	 */
	public final void run() {
		owner.updateDialog();
	}
}
