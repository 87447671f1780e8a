/*
 * Handles a tap in the single-choice dialog. It stores the tapped option on the owning preference,
 * applies it through changeValue when needed, and always dismisses the dialog.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.DialogInterface;

import unnamed.UserImages;
import unnamed.Option;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    /*
        Final instance variables
     */

    final SpecificListPreference owner;

    /*
        Public constructors
     */

    SingleChoiceListener(SpecificListPreference owner) {
        this.owner = owner;
    }

    /*
        Final methods
     */

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.selectedOption = owner.options.get(which);
        // The custom image option is applied even when it is already the current value. Any other
        // option is applied only when it differs from getValue.
        if (owner.selectedOption == UserImages.customImage)
            owner.changeValue(owner.selectedOption);
        else if (owner.selectedOption.equals(owner.getValue()) == false) {
            owner.changeValue(owner.selectedOption);
        }
        dialog.dismiss();

    }
}
