/*
 * Adapts a list to rows. getView reuses a recycled view or asks the renderer to create one, then
 * has the renderer bind the item at that position. objects holds the shown items and
 * originalValues the full list once filtering has narrowed it. refreshIndex rebuilds the ids
 * whenever objects changes.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.List;

/**
 * List adapter whose rows an ItemRenderer makes and binds. Filtering goes through
 * ArrayAdapterFilter, which narrows the shown items and keeps the full list aside.
 */
public class ExArrayAdapter<T> extends BaseAdapter implements Filterable, ViewInflater<T> {

    final Object lock = new Object();
    /**
     * The list the adapter shows; getCount, getItem and refreshIndex all read it.
     */
    List<Object> objects;
    /**
     * Null until filtering sets the full list aside. While it is null, ids are plain positions.
     */
    List<Object> originalValues;
    CharSequence constraint;
    /**
     * Holds the renderer as Object; getView casts it back to ItemRenderer.
     */
    final Object checkable;
    private final Context context;
    /** For each shown position, the item's position in the full list: its id. */
    private long[] ids;

    @SuppressWarnings("unchecked")
    public ExArrayAdapter(Context context, List<T> objects, ItemRenderer<T> renderer) {
        this.context = context;
        this.objects = (List<Object>) objects;
        this.checkable = renderer;
        refreshIndex();
    }

    void refreshIndex() {
        ids = new long[objects.size()];
        for (int i = 0; i < ids.length; i++) {
            // Example: if the full list is [a, b, c] and the shown list is [c, a], ids become {2,
            // 0}. An item missing from the full list gets -1 from indexOf.
            ids[i] = originalValues == null ? i : originalValues.indexOf(objects.get(i));
        }
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        return (T) objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids[position];
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRenderer<T> renderer = (ItemRenderer<T>) checkable;
        // A new row is made only when convertView is null, so bindView must fully reset a recycled
        // row.
        View view = convertView != null ? convertView : renderer.createView(this, parent);
        renderer.bindView(getItem(position), position, view);
        return view;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter object on every call.
        return new ArrayAdapterFilter(this, (byte) 0);
    }

    @Override
    public LayoutInflater getInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }

    @Override
    public Context getContext() {
        return context;
    }
}
