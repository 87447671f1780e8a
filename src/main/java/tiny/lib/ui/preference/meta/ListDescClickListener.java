/*
 * Handles an item tap in the list dialog by recording the tapped index and storing it as the new
 * value.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class ListDescClickListener implements DialogInterface.OnClickListener {
	final MetaListDescPreference owner;

	ListDescClickListener(MetaListDescPreference owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.selectedIndex = which;

		if (owner.selectedIndex != owner.getIndex())
			owner.setValueIfAllowed(owner.selectedIndex);

		// With no validator set, the dialog always closes; otherwise canDismiss decides.
		if (owner.dismissValidator == null || owner.dismissValidator.canDismiss())
			dialog.dismiss();
	}
}
