/*
 * Handles the color dialog's disable button by passing 0 to the owning preference's
 * setValueIfAllowed, so the preference can still refuse the change.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.DialogInterface;

final class ColorDisableListener implements DialogInterface.OnClickListener {
    /*
        Final instance variables
     */

    final ColorPreference preference;

    /*
        Public constructors
     */

    ColorDisableListener(ColorPreference preference) {
        this.preference = preference;
    }

    /*
        Final methods
     */

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        preference.setValueIfAllowed(0);
    }
}
