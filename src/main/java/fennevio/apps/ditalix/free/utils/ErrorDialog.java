/*
 * Shows an error dialog with the given text and report and close buttons; the report listener gets
 * the same text.
 */
package fennevio.apps.ditalix.free.utils;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.Dialogs;

public final class ErrorDialog
{
    public static void showError(String text)
    {
        Dialogs.createDialog(TinyMiscApp.getString(R.string.oops), text, new ErrorReportListener(text), R.string.report,
                R.string.close).show();
    }
}
