/*
 * Adds click handling to ExFragmentBase. No onClick is declared here, so it comes from the base
 * class or a subclass.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.app.helpers.ExFragmentBase;

/**
 * Fragment that also receives clicks; the Bundle constructor hands its arguments to the base.
 */
public class ExFragment extends ExFragmentBase implements View.OnClickListener
{
	public ExFragment(Bundle args)
	{
		super(args);
	}

	public ExFragment()
	{
	}
}
