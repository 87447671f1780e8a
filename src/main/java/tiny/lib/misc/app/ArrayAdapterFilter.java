/*
 * Filters the adapter's items on a worker thread and hands the result back to it. performFiltering
 * records the constraint and, on first use, copies the adapter's objects into originalValues under
 * adapter.lock. It then builds either the word-prefix matches or a full copy of that snapshot.
 * publishResults replaces the adapter's objects with that list, calls refreshIndex and notifies
 * observers. Filters here read the snapshot, not objects, so each one starts from the full list
 * rather than the last result.
 */
package tiny.lib.misc.app;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;

final class ArrayAdapterFilter extends Filter {

    final ExArrayAdapter adapter;
    
    private ArrayAdapterFilter(ExArrayAdapter adapter) {
        this.adapter  = adapter;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    ArrayAdapterFilter(ExArrayAdapter adapter, byte unused) {
        this(adapter);
    }
    
    @Override
    protected final FilterResults performFiltering(CharSequence prefix) {
        final FilterResults results = new FilterResults();

        this.adapter.constraint = prefix;
        if (this.adapter.originalValues == null) {
            synchronized (this.adapter.lock) {
                this.adapter.originalValues = new ArrayList<Object>(this.adapter.objects);
            }
        }
        
        if (prefix != null && prefix.length() != 0) {
            // Lowercased once, so every item is compared case-insensitively against the same
            // string.
            final String prefixString = prefix.toString().toLowerCase();
            
            final List<Object> values = this.adapter.originalValues;
            final int count = values.size();
            final ArrayList<Object> newValues = new ArrayList<Object>(count);
            
            for (int i = 0; i < count; i++) {
                
                final Object value =  values.get(i);
                // An item is kept when its text, or any word of it, starts with the constraint,
                // case ignored (MatchMode.ANY). A failure is logged and skips that item.
                try {
                    // The leading spaces let the match hit the start of the text or the start of
                    // any space-separated word: for "app", " red apple" contains " app" and is
                    // kept, while " pineapple" is not.
                    if ((" " + value.toString().toLowerCase()).contains(" " + prefixString)) {
                        newValues.add(value);
                    }
                } catch(Exception e) {
                    AppLog.logWarnWithCause("ExArrayAdapter", "performFiltering()", e);
                }
            }
            
            results.values = newValues;
            results.count = newValues.size();
        } else {
            synchronized (this.adapter.lock) {
                ArrayList<Object> list = new ArrayList<Object>(this.adapter.originalValues);
                results.values = list;
                results.count = list.size();
            }
        }

        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds because both branches of performFiltering store an ArrayList<Object>.
        this.adapter.objects = (List<Object>)results.values;
        this.adapter.refreshIndex();
        
        this.adapter.notifyDataSetChanged();        
    }

}
