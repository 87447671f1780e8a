/*
 * Button click callback shaped like DialogInterface.OnClickListener, with an extra View argument.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;

public interface DialogButtonListener
{

	public void onClick(DialogInterface dialog, int which, View view);

}
