/*
 * Forwards a dialog button click to a callback, together with the view stored for that dialog in
 * Dialogs.viewsByDialog.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;

final class DialogClickListener implements DialogInterface.OnClickListener {

    final DialogButtonListener callback;
    
    DialogClickListener(DialogButtonListener callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The entry is dropped on the first click so the map stops holding the dialog; the
        // callback may therefore receive a null view.
        View v = Dialogs.viewsByDialog.get(dialog);
        // remove
        Dialogs.viewsByDialog.remove(dialog);
        
        if (this.callback != null)
            this.callback.onClick(dialog, which, v);
    }

}
