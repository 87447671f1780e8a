/*
 * Supplies a list of child views on request.
 */
package tiny.lib.misc.app;

import android.view.View;

import java.util.List;

public interface ChildrenSource
{
	public List<View> getChildren();
}
