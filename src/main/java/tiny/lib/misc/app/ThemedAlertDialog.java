/*
 * An AlertDialog that picks its theme once per process from the API level and registers itself as
 * its own cancel, dismiss, show and button listener, with empty handlers for subclasses. When
 * given a non-Activity context while Dialogs has no activity, it builds on ActivityStack's current
 * activity instead and records that activity as its owner. Both setView forms keep the custom view
 * in a field.
 */
package tiny.lib.misc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import unnamed.AppLog;

public class ThemedAlertDialog extends AlertDialog implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener
{

	/**
	 * Looked up by name through ResourceIds; it becomes the theme only below Honeycomb.
	 */
	public static int alertThemeId;
	public static int defaultTheme;
	public static int defaultButtonId;

	private View customView;
	private boolean showCalled;

	static {

		alertThemeId = tiny.lib.misc.utils.ResourceIds.getResourceId("com.android.internal.R.style.Theme_Dialog_Alert");

		// Newer API levels use fixed theme values; the looked-up style is consulted only on older
		// ones.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			defaultTheme = 4;
			defaultButtonId = 5;
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			defaultTheme = 2;
			defaultButtonId = 3;
		}
		else
		{
			defaultButtonId = defaultTheme = 0;
			try
			{
				defaultButtonId = defaultTheme = alertThemeId;
			} catch (Exception e)
			{
				AppLog.logErrorWithCause("Can't resolve android internal ids", e);
			}
		}
	}

	private static Context resolveContext(Context context)
	{
		boolean isActivity = context instanceof Activity;
		// The stack is consulted only when the context is not an Activity and Dialogs has no
		// activity. getCurrent returns null when no tracked activity is reachable.
		if (!isActivity && Dialogs.activity == null)
		{
			context = ActivityStack.getCurrent();
		}
		return context;
	}

	public ThemedAlertDialog(Context context)
	{
		this(context, (byte) 0);
	}

	public ThemedAlertDialog(Context context, byte dummy)
	{
		super(resolveContext(context), defaultTheme);
		// super must be called first, so the context is resolved again for the owner check below.
		context = resolveContext(context);
		// Routes all four events to the empty handlers below; a caller's own listener set later
		// replaces this one.
		this.setOnCancelListener(this);
		this.setOnDismissListener(this);
		this.setOnShowListener(this);

		if (context instanceof Activity)
		{
			Activity activity = (Activity) context;
			this.setOwnerActivity(activity);
		}
	}

	@Override
	public void show()
	{
		if (!showCalled)
		{
			// Marks that show has run at least once on this dialog.
			showCalled = true;
			Context context = getContext();
		}
		super.show();
	}

	@Override
	public void setView(View view)
	{
		customView = view;
		super.setView(view);
	}

	@Override
	public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom)
	{
		customView = view;
		super.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
	}

	public void setButtonText(int buttonId, CharSequence text)
	{
		// Every button added this way reports to this dialog's onClick; buttonId is one of the
		// DialogInterface button constants.
		this.setButton(buttonId, text, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

	@Override
	public void onShow(DialogInterface dialog)
	{
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
	}
}
