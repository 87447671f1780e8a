/*
 * Dialog click listener for the multi-select preference that ignores every click. The stored owner
 * is not read here, so any effect of the click comes from the dialog itself.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    /*
        Final instance variables
     */

    final SpecificMSListPreference owner;

    /*
        Public constructors
     */

    NoOpClickListener(SpecificMSListPreference owner) {
        this.owner = owner;
    }

    /*
        Final methods
     */

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op

    }
}
