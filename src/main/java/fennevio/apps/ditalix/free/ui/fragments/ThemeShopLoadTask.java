/*
 * Runnable posted by ThemeShopListFragment.showThemes that builds the list for tab 0 or 1. It
 * splits all themes into groups by isUnavailable, uses the tab value directly as the group index,
 * sorts that group with ThemeComparator, stores a new adapter in the fragment's mAdapter and calls
 * showList to attach it on the UI thread.
 */
package fennevio.apps.ditalix.free.ui.fragments;

import java.util.Collections;
import java.util.List;

import tiny.lib.misc.app.ExArrayAdapter;

import unnamed.Filter;
import unnamed.ThemeManager;
import unnamed.ThemePreset;
import unnamed.TrackedList;

final class ThemeShopLoadTask implements Runnable
{
	final int tab;
	final ThemeShopListFragment fragment;

	ThemeShopLoadTask(ThemeShopListFragment fragment, int tab)
	{
		this.fragment = fragment;
		this.tab = tab;
	}

	@Override
	public final void run()
	{
		// Themes are split into groups by availability; the tab index picks one group
		final TrackedList combined = ThemeManager.getThemes().partition
		(
			new Filter< ThemePreset >()
			{
				@Override
				public boolean accept( ThemePreset object_ )
				{
					return object_.isUnavailable();
				}
			}
		);
		
		// The group is sorted in place before the adapter wraps the same list, so the rows appear
		// in sorted order.
		Collections.sort( (List) combined.get( tab ), new ThemeComparator(this) );
		fragment.mAdapter = new ExArrayAdapter< ThemePreset >( fragment.getActivity(), (List) combined.get( tab ), new ThemeShopListFragment.ItemRenderer< ThemePreset >() );
		
		fragment.showList();
	}
}
