/*
 * Supplies a LayoutInflater for a given view and a Context to inflate with.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface ViewInflater<T>
{

	public LayoutInflater getInflater( View view );

	public Context getContext();

}
