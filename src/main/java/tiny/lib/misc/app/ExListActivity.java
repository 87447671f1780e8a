/*
 * A ListActivity base that gives each instance an id kept across recreation in the saved-state
 * bundle. It pushes itself onto ActivityStack and registers as the Dialogs activity. After every
 * setContentView it calls ActivityHelpers.attachContentView, alongside the FieldBinding-annotated
 * contentView and actionBar fields. finish removes its stack record, lifecycle callbacks keep
 * destroyed and paused flags, and setTitle also reaches the action bar controller when one is set.
 */
package tiny.lib.misc.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.helpers.ActivityHelpers;
import unnamed.ActionBarController;
import unnamed.FieldBinding;
import unnamed.ViewMode;

public class ExListActivity extends ListActivity implements View.OnClickListener, InstanceIdentified
{

	/**
	 * -1 marks an id not yet assigned; onCreate replaces any negative value.
	 */
	protected int instanceId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		if (savedInstanceState != null)
		{
			// A restored id lets ActivityStack.push find the earlier record by class and id,
			// instead of adding a new one.
			instanceId = savedInstanceState.getInt("__exInstId__", -1);
		}

		if (instanceId < 0)
		{
			instanceId = ActivityHelpers.allocateId();
		}

		// The id has to be settled before this call, because the record copies it at construction.
		ActivityStack.push(this);
		super.onCreate(savedInstanceState);
		Dialogs.setActivity(this);
		ActivityHelpers.attachActivity(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Written under the same key that onCreate reads back.
		outState.putInt("__exInstId__", instanceId);
	}

	@Override
	public final int getInstanceId()
	{
		return instanceId;
	}

	private boolean destroyed;

	@Override
	protected void onDestroy()
	{
		// isDestroyed below reports this flag rather than asking the framework.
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
		// Removing the record before finishing means getCurrent stops returning this activity,
		// even while its weak reference still resolves.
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
		// Called after super, so the new content is in place when ActivityHelpers runs.
		ActivityHelpers.attachContentView(this, null, ExListActivity.class);
	}

	@Override
	public void setContentView(final View view)
	{
		super.setContentView(view);
		ActivityHelpers.attachContentView(this, null, ExListActivity.class);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		ActivityHelpers.attachContentView(this, null, ExListActivity.class);
	}

	@Override
	public void onClick(final View view)
	{
		// For implementation in subclass
	}

	/**
	 * Starts true because the activity is not resumed until onResume runs.
	 */
	private boolean paused = true;

	@Override
	protected void onPause()
	{
		this.paused = true;
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		this.paused = false;
		super.onResume();
		// Each resume makes this the activity Dialogs builds on, so dialogs follow the activity
		// most recently resumed.
		Dialogs.setActivity(this);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		super.setTitle(title);
		// actionBar stays null unless a binding fills it, so the title then goes only to the
		// window.
		if (actionBar != null)
		{
			actionBar.setTitle(title);
		}
	}

}
