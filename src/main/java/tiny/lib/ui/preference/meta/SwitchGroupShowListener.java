package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

/**
 * Runs the owner's onDialogCreated hook when the dialog shows, and passes the owner's stored
 * dialog instead of the callback argument.
 */
final class SwitchGroupShowListener implements DialogInterface.OnShowListener {
    final MetaSwitchGroupPreference owner;

    SwitchGroupShowListener(MetaSwitchGroupPreference owner) {
        this.owner = owner;
    }

    public final void onShow(DialogInterface dialog) {
        owner.onDialogCreated(owner.dialog);
    }
}
