package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class CheckGroupShowListener implements DialogInterface.OnShowListener {
    final MetaCheckGroupPreference owner;

    CheckGroupShowListener(MetaCheckGroupPreference owner) {
        this.owner = owner;
    }

    /**
     * Refreshes through the owner's updateDialog once the dialog is showing.
     */
    public final void onShow(DialogInterface dialog) {
        owner.updateDialog();
    }
}
