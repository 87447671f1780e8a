/*
 * Lets the owner's onDialogShown call, with its stored dialog, be queued as a Runnable.
 */
package tiny.lib.ui.preference.meta;

final class DialogShowRunnable implements Runnable {
	final MetaDialogPreference owner;

    DialogShowRunnable(MetaDialogPreference owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.onDialogShown(owner.dialog);
    }
}
