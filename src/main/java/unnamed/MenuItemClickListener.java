/*
 * Single-method callback handed the Android MenuItem, returning nothing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener
{
	public void onMenuItemClick(MenuItem item);
}
