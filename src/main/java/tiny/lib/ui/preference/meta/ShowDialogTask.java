/*
 * Runnable that calls the owner's onDialogCreated with the owner's dialog field, which is read at
 * run time rather than when the task is built.
 */
package tiny.lib.ui.preference.meta;

/**
 * Before API 8, stands in for the show listener of a switch group's dialog.
 */
final class ShowDialogTask implements Runnable {
    final MetaSwitchGroupPreference owner;

    ShowDialogTask(MetaSwitchGroupPreference owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onDialogCreated(owner.dialog);
    }
}
