/*
 * Creates an item view from a ViewInflater and parent, then binds an item and its position to it.
 */
package tiny.lib.misc.app;

import android.view.View;
import android.view.ViewGroup;

public interface ItemRenderer<T> {
    	    
    View createView(ViewInflater<T> getter, ViewGroup parent);
    void bindView(T item, int position, View view);
    
}
