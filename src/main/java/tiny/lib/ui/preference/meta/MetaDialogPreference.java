/*
 * Shows a new AlertDialog on each call to showDialog, which a row click also triggers. The dialog
 * view is created once and reused, detached from its previous parent before each show. OK and
 * Cancel only record which button was pressed. The dismiss listener turns that record into
 * onDialogClosed then onDialogDismissed, so closing with the back key counts as negative. A
 * DialogShowListener is set before show on API 8 and later; below that, where setOnShowListener
 * does not exist, a DialogShowRunnable is posted 100 ms after show.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.TinyMiscApp;

/**
 * Preference whose row click opens an AlertDialog. Subclasses build the dialog through the hooks:
 * createDialogView (once), onBindDialogView (on every show), onPrepareDialogBuilder,
 * onDialogCreated, onDialogShown, and on close onDialogClosed before onDialogDismissed.
 */
public class MetaDialogPreference extends MetaPreference {

    /**
     * Package-private and replaced on every showDialog, so it holds the last dialog created.
     */
    AlertDialog dialog;
    // Assigned outside the constructor only: no initializer.
    private View dialogView;
    /**
     * Which button closed the current dialog, reset to negative before each show.
     */
    private int closedWith;

    public MetaDialogPreference(Context context) {
        super(context);
    }

    public MetaDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onClickPrepare(View view) {
        showDialog();
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(getTitle());
        // Created on the first show; if it returns null, creation is tried again on the next show.
        if (dialogView == null) {
            dialogView = createDialogView(getContext());
        }
        if (dialogView != null) {
            // A view can have only one parent, and adding it to a new dialog while still attached
            // to the old one throws.
            if (dialogView.getParent() != null) {
                ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            builder.setView(dialogView);
            // Bound after setView and before onPrepareDialogBuilder, on every show.
            onBindDialogView();
        }
        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                closedWith = which;
            }
        };
        builder.setPositiveButton(android.R.string.ok, buttons);
        builder.setNegativeButton(android.R.string.cancel, buttons);
        // Runs after the default buttons are set, so a subclass can replace or remove them.
        onPrepareDialogBuilder(builder);
        // The reset stops a positive result from an earlier show from carrying over.
        closedWith = DialogInterface.BUTTON_NEGATIVE;
        dialog = builder.create();
        onDialogCreated(dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                AlertDialog closed = (AlertDialog) d;
                // A button's click listener runs before the dialog dismisses itself, so closedWith
                // already holds that button here.
                onDialogClosed(closedWith == DialogInterface.BUTTON_POSITIVE);
                onDialogDismissed(closed);
            }
        });
        if (android.os.Build.VERSION.SDK_INT >= 8) {
            // Set before show so that the first show is caught.
            dialog.setOnShowListener(new DialogShowListener(this));
            dialog.show();
        } else {
            dialog.show();
            TinyMiscApp.postDelayed(new DialogShowRunnable(this), 100);
        }
    }

    /**
     * Returning null shows the dialog without a custom view.
     */
    protected View createDialogView(Context context) {
        return null;
    }

    protected void onBindDialogView() {
    }

    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    }

    protected void onDialogCreated(AlertDialog dialog) {
    }

    protected void onDialogShown(AlertDialog dialog) {
    }

    protected void onDialogClosed(boolean positiveResult) {
    }

    protected void onDialogDismissed(AlertDialog dialog) {
    }
}
