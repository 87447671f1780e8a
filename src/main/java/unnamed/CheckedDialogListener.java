/*
 * Dialog button listener that saves a checkbox's state from the dialog's content view to app
 * settings and then forwards the click to a wrapped listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Checkable;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.app.DialogButtonListener;

final class CheckedDialogListener implements DialogButtonListener {
    final RandomizePropsAction owner;
    final View view;
    final DialogButtonListener delegate;

    CheckedDialogListener(RandomizePropsAction owner, View view, DialogButtonListener delegate) {
        this.owner = owner;
        this.view = view;
        this.delegate = delegate;
    }

    @Override public final void onClick(DialogInterface dialog, int button, View view) {
        // The checkbox is looked up in the view given at construction, not in the view passed to
        // onClick, which goes only to the delegate.
        Checkable c = (Checkable)this.view.findViewById(R.id.otCheck);
        AppSettings.setRandomizeUnderstand(c.isChecked());
        delegate.onClick(dialog, button, view);
    }
}
