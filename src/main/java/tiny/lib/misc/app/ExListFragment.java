/*
 * Public list fragment type over ExListFragmentBase that adds nothing of its own; both
 * constructors defer to the base, one passing a saved-state bundle.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.app.helpers.ExListFragmentBase;

public class ExListFragment extends ExListFragmentBase implements View.OnClickListener
{
	public ExListFragment(Bundle savedInstanceState)
	{
		super(savedInstanceState);
	}

	public ExListFragment()
	{
	}
}
