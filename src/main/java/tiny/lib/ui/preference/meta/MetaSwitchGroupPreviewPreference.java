package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ResourceIds;

/**
 * Switch-group preference whose dialog gets a neutral preview button that calls an optional
 * caller-supplied listener and passes this preference as the view. onDialogShown adds the button
 * with a listener that ignores clicks, and onDialogCreated then puts PreviewClickListener directly
 * on the button view.
 */
public class MetaSwitchGroupPreviewPreference extends MetaSwitchGroupPreference {
    View.OnClickListener previewListener;

    public MetaSwitchGroupPreviewPreference(Context context) {
        super(context);
    }

    public MetaSwitchGroupPreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaSwitchGroupPreviewPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * May be null, because PreviewClickListener checks it at tap time, so it can be set or changed
     * while the dialog is open.
     */
    public void setOnPreviewListener(View.OnClickListener listener) {
        previewListener = listener;
    }

    @Override
    protected final void onDialogShown(AlertDialog dialog) {
        super.onDialogShown(dialog);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getContext().getString(ResourceIds.preview), new PreviewDialogClickListener(this));
    }

    @Override
    protected final void onDialogCreated(AlertDialog dialog) {
        super.onDialogCreated(dialog);
        // Replaces the button's own click handler, so taps go straight to PreviewClickListener.
        // getButton returns null when there is no neutral button, so the button must exist before
        // this hook runs.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new PreviewClickListener(this));
    }

}
