/*
 * Builds alert and progress dialogs on a static activity, which the Ex activities set in onCreate
 * and onResume, so the builders use whichever of them last ran those callbacks. showLoading ties a
 * progress dialog to a TaskCallback through ProgressDialogHandler, CancelListener and
 * LoadingRunnable, then hands the runnable to HandlerFactory.post. attachButtons keeps each
 * dialog's content view in a static map keyed by the dialog. A string resource id of 0 maps to a
 * null string.
 */
package tiny.lib.misc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import fennevio.apps.ditalix.free.R;

import java.util.HashMap;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.HandlerFactory;
import tiny.lib.misc.utils.ResourceUtils;

public final class Dialogs {

	/**
	 * Set by setActivity and null until some activity calls it. The builders below pass it
	 * straight to the dialog constructors.
	 */
	protected static Activity activity;
	/**
	 * Read once, when the class is initialised; getString uses it for every string lookup.
	 */
	protected static Context context = TinyMiscApp.getContext();
	/**
	 * Static, so each entry keeps its dialog and view reachable until the entry is removed.
	 */
	static HashMap<DialogInterface, View> viewsByDialog = new HashMap<DialogInterface, View>();

	/**
	 * The progress dialog is made non-cancelable, yet a CancelListener is still attached for
	 * explicit cancel() calls. LoadingRunnable is handed to HandlerFactory.post rather than run
	 * here.
	 */
	public static void showLoading( final TaskCallback loadableTask )
	{
		final CharSequence title = getString(R.string.title_loading);
		final CharSequence message = getString(R.string.msg_loading_image);
		// Null strings from getString pass through as null title and message.
		final ProgressDialog dialog = createProgressDialog(title == null ? null
				: title.toString(), message == null ? null : message
				.toString());
		final ProgressDialogHandler handler = new ProgressDialogHandler(dialog);
		dialog.setOnCancelListener(new CancelListener(loadableTask, handler));
		HandlerFactory.post(new LoadingRunnable(handler, dialog,
				loadableTask));
	}

	private static String getString(final int resNameId)
	{
		// Id 0 returns null without touching the resources. Any other id goes to
		// Context.getString, which throws when the id is unknown.
		return resNameId == 0 ? null : context.getString(resNameId);
	}

	public static void setActivity(Activity activity)
	{
		Dialogs.activity = activity;
	}

	/**
	 * Caches the resolved app_name id. 0 means not yet resolved, so a lookup that yields 0 is
	 * repeated on the next call.
	 */
	private static int appNameResId;

	public static AlertDialog createResetDialog(final DialogInterface.OnClickListener onClickListener, final int... buttons)
	{

		int appNameId = 0;
		if (appNameResId != 0)
		{
			appNameId = appNameResId;
		}
		else
		{
			appNameId = ResourceUtils.getResourceIdByType(TinyMiscApp.getContext(), "string", "app_name");
			appNameResId = appNameId;
		}
		final String title = getString(appNameId);
		final String message = getString(R.string.msg_reset_props);
		return createDialog(title, message, onClickListener, buttons);
	}

	public static AlertDialog createDialog(final String title, final String message, final DialogInterface.OnClickListener onClickListener,
			final int... buttons)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(true);

		// Buttons are taken by position: the first id is positive, the second negative, the third
		// neutral, and any further ids are ignored. For example, two ids give only positive and
		// negative buttons. One listener serves all of them.
		if (buttons.length > 0)
		{
			builder.setPositiveButton(buttons[0], onClickListener);
		}

		if (buttons.length > 1)
		{
			builder.setNegativeButton(buttons[1], onClickListener);
		}

		if (buttons.length > 2)
		{
			builder.setNeutralButton(buttons[2], onClickListener);
		}

		return builder.create();
	}

	public static AlertDialog createViewDialog(final View content, final int... buttons)
	{
		// Both lookups use id 0, so the title and message are null.
		String title = getString(0);
		String message = getString(0);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title).setMessage(message).setCancelable(true);
		// Passes a null DialogButtonListener, so the buttons get a DialogClickListener built
		// around null.
		return attachButtons(builder.create(), content, null, buttons);
	}

	/**
	 * Works on an already created dialog. Each label is resolved through getString, so a button id
	 * of 0 gives a null label. One DialogClickListener, wrapping the given listener, is shared by
	 * all buttons.
	 */
	public static AlertDialog attachButtons(AlertDialog dialog, final View view,
			final DialogButtonListener listener, final int... buttons)
	{
		DialogClickListener buttonListener = new DialogClickListener(listener);
		dialog.setView(view);

		if (buttons.length > 0)
		{
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(buttons[0]), buttonListener);
		}
		if (buttons.length > 1)
		{
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(buttons[1]), buttonListener);
		}

		if (buttons.length > 2)
		{
			dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(buttons[2]), buttonListener);
		}
		// Stored per dialog in viewsByDialog, until a button is pressed or the dialog is cancelled.
		viewsByDialog.put(dialog, view);
		// Replaces any cancel listener the dialog already had.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface cancelled)
			{
				viewsByDialog.remove(cancelled);
			}
		});

		return dialog;
	}

	private static ProgressDialog createProgressDialog(final String title, final String message)
	{
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		// Not cancelable by the user, and indeterminate because no progress value is ever set
		// here.
		dialog.setCancelable(false);
		dialog.setIndeterminate(true);
		return dialog;
	}

	/**
	 * Returned unshown; the caller shows and dismisses it.
	 */
	public static ProgressDialog createApplyingDialog()
	{
		String title = getString(R.string.title_applying);
		String message = getString(R.string.msg_applying);

		return createProgressDialog(title, message);
	}
}
