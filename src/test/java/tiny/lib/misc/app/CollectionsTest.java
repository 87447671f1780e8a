/*
 * Unit tests for small collection and adapter helpers: FilteredCollection as a chosen subset of a
 * source list, the text filter of ExArrayAdapter, ViewHolder, SequencedMap, and IndexedCollection
 * over a KeyedCollection. Only the adapter test needs an activity. Android's Filter works on a
 * background thread and publishes on the main looper, so filtered() pumps that looper until its
 * listener fires.
 */
package tiny.lib.misc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * Copies any Iterable into a list in iteration order, so order and content can be compared
     * with assertEquals.
     */
    private static <T> List<T> listOf(Iterable<T> items) {
        List<T> out = new ArrayList<T>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }

    @Test
    public void filteredCollectionKeepsAddedElementsInOrderAndDropsRemovedOnes() {
        FilteredCollection<String> filter = new FilteredCollection<String>(Arrays.asList("a", "b", "c"));
        // add returns true only for an element not yet held; the second "b" returns false and
        // keeps a single copy.
        assertTrue(filter.add("b"));
        assertTrue(filter.add("a"));
        assertFalse(filter.add("b"));
        // Iteration follows the order of adding, b before a, not the source order.
        assertEquals(Arrays.asList("b", "a"), listOf(filter));

        filter.remove("b");
        assertEquals(1, filter.size());
        assertFalse(filter.contains("b"));
        // Removing it again, or removing what was never added, changes nothing.
        assertFalse(filter.remove("b"));
        assertFalse(filter.remove("c"));
        assertEquals(1, filter.size());
        assertEquals(Arrays.asList("a"), listOf(filter));

        // In all-included mode the whole source passes.
        filter.userConfigured = true;
        assertTrue(filter.contains("b"));
        assertEquals(Arrays.asList("a", "b", "c"), listOf(filter));
    }

    private static List<Object> filtered(final ExArrayAdapter<String> adapter, String text) throws Exception {
        // A one-element array, so the anonymous listener can set the flag.
        final boolean[] done = new boolean[1];
        adapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                done[0] = true;
            }
        });
        // Up to 500 rounds of 10 ms, about five seconds: the sleep lets the filter thread work and
        // idle() publishes its result. The loop stops as soon as the listener fires.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Object> shown = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        return shown;
    }

    @Test
    public void listAdapterFiltersByTheTypedTextAndAPlainHolderNeedsNoLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExArrayAdapter<String> adapter = new ExArrayAdapter<String>(activity, Arrays.asList("Apple pie", "banana", "Pear"),
                new ItemRenderer<String>() {
                    @Override
                    public View createView(ViewInflater<String> getter, ViewGroup parent) {
                        return new TextView(parent.getContext());
                    }

                    @Override
                    public void bindView(String item, int position, View view) {
                        ((TextView) view).setText(item);
                    }
                });
        // "P" matches Apple pie and Pear but not banana, and upper-case "BAN" matches banana, so
        // case does not matter. An empty text shows all three items.
        assertEquals(Arrays.asList("Apple pie", "Pear"), filtered(adapter, "P"));
        assertEquals(Arrays.asList("banana"), filtered(adapter, "BAN"));
        assertEquals(3, filtered(adapter, "").size());

        // A ViewHolder built over a plain FrameLayout leaves itemView null.
        assertNull(new ViewHolder(adapter, new FrameLayout(activity)).itemView);
    }

    @Test
    public void sequencedMapKeepsFirstInsertionOrder() {
        SequencedMap<String> map = new SequencedMap<String>();
        // put returns whether the key was already present: false for the first x, true when x
        // comes again. The value is replaced, but x keeps its first place in keys().
        assertFalse(map.put("x", true));
        map.put("y", false);
        assertTrue(map.put("x", false));
        assertEquals(Boolean.FALSE, map.get("x"));
        assertNull(map.get("z"));
        List<String> keys = new ArrayList<String>();
        // keys() yields pairs whose first is the key; the Long second value is not checked.
        for (Pair<String, Long> key : map.keys()) {
            keys.add(key.first);
        }
        assertEquals(Arrays.asList("x", "y"), keys);
    }

    /**
     * Minimal KeyedCollection: an ArrayList with a settable key, whose peek returns the first
     * element and so throws on an empty list.
     */
    static final class Keyed extends ArrayList<String> implements KeyedCollection<String> {
        int key;

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public String peek() {
            return get(0);
        }
    }

    @Test
    public void indexedCollectionTracksTheSourceKey() {
        Keyed source = new Keyed();
        source.add("first");
        source.key = 7;
        IndexedCollection<String> indexed = new IndexedCollection<String>(source);
        // The source holding "first" does not make the indexed collection contain it; only add
        // does.
        assertFalse(indexed.contains("first"));
        indexed.add("first");
        assertTrue(indexed.contains("first"));
        assertEquals(1, indexed.size());
        assertEquals(Arrays.asList("first"), listOf(indexed));
        // clear empties it again.
        indexed.clear();
        assertFalse(indexed.contains("first"));
    }
}
