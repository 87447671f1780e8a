package tiny.lib.ui.preference.meta;

import android.view.View;

/**
 * Click handler that passes the owning preference, not the tapped button, to the preview listener,
 * and does nothing when none is set.
 */
final class PreviewClickListener implements View.OnClickListener {
    final MetaSwitchGroupPreviewPreference owner;

    PreviewClickListener(MetaSwitchGroupPreviewPreference owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        if (owner.previewListener != null)
            owner.previewListener.onClick(owner);
    }
}
