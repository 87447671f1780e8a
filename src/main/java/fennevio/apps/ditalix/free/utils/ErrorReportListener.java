package fennevio.apps.ditalix.free.utils;

import android.content.DialogInterface;

import tiny.lib.misc.TinyMiscApp;

import unnamed.AppLog;

final class ErrorReportListener implements DialogInterface.OnClickListener
{
  final String message;
  
  ErrorReportListener(String message)
  {
    this.message = message;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) 
  {
    // Only the positive button logs the report, and any other button does nothing.
    if(DialogInterface.BUTTON_POSITIVE == which)
    {
      AppLog.reportMessage(TinyMiscApp.getAppContext(), "ERROR_REPORT [message: \"%s\"]", message);
    }
  }
}
