/*
 * Color preference from the tiny.lib meta library whose dialog gets a neutral button labelled with
 * the disable string. Pressing that button goes to ColorDisableListener, which asks for the value
 * 0.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import fennevio.apps.ditalix.free.R;

import tiny.lib.ui.preference.meta.MetaColorPreference;

public class ColorPreference extends MetaColorPreference {
    /*
        Public constructors
     */

    public ColorPreference(Context context) {
        super(context);
    }

    public ColorPreference(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ColorPreference(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /*
        Final methods
     */

    @Override
    protected final void prepareDialog(AlertDialog.Builder builder) {
        // The parent prepares the builder first, and the neutral button is then added to what it
        // set up.
        super.prepareDialog(builder);
        builder.setNeutralButton(R.string.disable, new ColorDisableListener(this));
    }
}
