/*
 * Forwards the dialog's show event to the owner's onDialogShown and passes the owner's stored
 * dialog field instead of the callback argument.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final MetaDialogPreference owner;

    DialogShowListener(MetaDialogPreference owner) {
        this.owner = owner;
    }

    public final void onShow(DialogInterface dialog) {
        owner.onDialogShown(owner.dialog);
    }
}
