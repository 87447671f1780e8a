/*
 * Callback that receives a clicked menu item and returns nothing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener2
{ void onMenuItemClick(MenuItem item); }
