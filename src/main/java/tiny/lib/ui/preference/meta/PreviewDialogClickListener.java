package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

/**
 * Dialog button listener that ignores every click; it only gives the neutral button a listener
 * when the button is added.
 */
final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    final MetaSwitchGroupPreviewPreference owner;

    PreviewDialogClickListener(MetaSwitchGroupPreviewPreference owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {}
}
