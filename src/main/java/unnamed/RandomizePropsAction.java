/*
 * Preference action that always reports itself purchased. On activation it either shows a one-time
 * dialog with an "understand" button, or, when AppSettings says that dialog was acknowledged,
 * invokes the RandomizeDialogListener directly.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.AppSettings;
import tiny.lib.misc.app.ActivityStack;
import tiny.lib.misc.app.DialogButtonListener;
import tiny.lib.misc.app.Dialogs;

final class RandomizePropsAction extends PaidPropertyPreference {
    final ThemeSettings config;

    RandomizePropsAction(ThemeSettings config) {
        super();
        this.config = config;
    }

    @Override
    public final boolean isPurchased() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    protected final void onActivated() {
        Activity activity = ActivityStack.getCurrent();
        // The listener is built first so both paths share it: the dialog path hands it to
        // CheckedDialogListener, and the direct path calls it.
        final DialogButtonListener listener = new RandomizeDialogListener(this);
        if (!AppSettings.isRandomizeUnderstand()) {
            LayoutInflater factory = LayoutInflater.from(activity);
            // Inflating with a null parent and attachToRoot false gives a detached view, which is
            // then passed to attachButtons along with the dialog.
            View root = factory.inflate(R.layout.one_time_dialog, null, false);
            ((TextView) root.findViewById(R.id.text)).setText(R.string.msg_randomize_props);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.title_randomize);
            AlertDialog dlg = builder.create();
            Dialogs.attachButtons(dlg, root,
                    new CheckedDialogListener(this, root, listener),
                    R.string.understand).show();
            // Returns here so the listener is not also invoked directly.
            return;
        }
        NullDialog noDialog = new NullDialog(this);
        // Simulates a positive button press, with a NullDialog as the dialog and a null view.
        listener.onClick(noDialog, DialogInterface.BUTTON_POSITIVE, null);
    }
}
