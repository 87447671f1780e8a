/*
 * Keeps a per-activity instance id across recreation by saving it in the state bundle under
 * __exInstId__. A new id is allocated only when none was saved. onCreate registers the activity
 * with ActivityStack, Dialogs and ActivityHelpers, and every setContentView variant then fills the
 * bound view fields. finish removes the activity from ActivityStack.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.helpers.ActivityHelpers;
import unnamed.ActionBarController;
import unnamed.FieldBinding;
import unnamed.ViewMode;

/**
 * Fragment activity base with the bookkeeping of ExListActivity: one instance id across
 * recreation, ActivityStack and Dialogs, the layout from the class's @PreferenceMeta key and its
 * @ShowOnField views.
 */
public class ExFragmentActivity extends FragmentActivity implements View.OnClickListener, InstanceIdentified
{

	/**
	 * -1 means not yet assigned. Allocated ids start at 1, so they never clash with it.
	 */
	protected int instanceId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			instanceId = savedInstanceState.getInt("__exInstId__", -1);
		}

		if (instanceId < 0)
		{
			instanceId = ActivityHelpers.allocateId();
		}

		// Pushed before super.onCreate, so the stack holds the activity while it is still being
		// created.
		ActivityStack.push(this);
		super.onCreate(savedInstanceState);
		Dialogs.setActivity(this);
		// Called after super.onCreate so that setContentView works. If it sets a layout, that call
		// goes through the override below and fills the fields.
		ActivityHelpers.attachActivity(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("__exInstId__", instanceId);
	}

	@Override
	public final int getInstanceId()
	{
		return instanceId;
	}

	/**
	 * Set in onDestroy before super runs; isDestroyed reports this flag in place of the platform's
	 * answer.
	 */
	private boolean destroyed;

	@Override
	protected void onDestroy()
	{
		this.destroyed = true;
		super.onDestroy();
	}

	@Override
	public boolean isDestroyed()
	{
		return destroyed;
	}

	@Override
	public void finish()
	{
		// The activity leaves ActivityStack as soon as finish is called.
		ActivityStack.remove(this);
		super.finish();
	}

	@FieldBinding(ViewMode.ContentView)
	protected View contentView;

	@FieldBinding(ViewMode.ExActionBar)
	protected ActionBarController actionBar;

	@Override
	public void setContentView(final int viewLayoutResourceId)
	{
		super.setContentView(viewLayoutResourceId);
		// A null root means the fields are filled from the window's content view. The class walk
		// stops at this class.
		ActivityHelpers.attachContentView(this, null, ExFragmentActivity.class);
	}

	@Override
	public void setContentView(final View view)
	{
		super.setContentView(view);
		ActivityHelpers.attachContentView(this, null, ExFragmentActivity.class);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		ActivityHelpers.attachContentView(this, null, ExFragmentActivity.class);
	}

	@Override
	public void onClick(final View view)
	{
		// For implementation in subclass
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Points Dialogs back at this activity each time it returns to the front.
		Dialogs.setActivity(this);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		super.setTitle(title);
		// The action bar controller receives the title only when its field has been set.
		if (actionBar != null)
		{
			actionBar.setTitle(title);
		}
	}
}
