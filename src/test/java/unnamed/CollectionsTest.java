/*
 * Plain JUnit checks for the small collection helpers. They cover a list queried through filters
 * and a circular list used both as a list and as a queue. They also cover a two-way map, a
 * map-backed set that has to survive Java serialization, and a Reader fed from an iterator of
 * strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

public class CollectionsTest {

    private static final Filter<Integer> EVEN = new Filter<Integer>() {
        @Override
        public boolean accept(Integer value) {
            return value % 2 == 0;
        }
    };

    /**
     * Copies the values, in order, into a new query list.
     */
    private static QueryArrayList<Integer> numbers(Integer... values) {
        QueryArrayList<Integer> list = new QueryArrayList<Integer>();
        list.addAll(Arrays.asList(values));
        return list;
    }

    @Test
    public void queryListFindsFiltersAndPartitionsRejectedFirst() {
        QueryArrayList<Integer> list = numbers(5, 2, 7, 4, 9);
        // findFirst returns the first accepted element in list order, or null when nothing is
        // accepted.
        assertEquals(Integer.valueOf(2), list.findFirst(EVEN));
        assertNull(numbers(1, 3).findFirst(EVEN));
        assertEquals(Arrays.asList(2, 4), list.filter(EVEN));
        TrackedList<TrackedList<Integer>> parts = list.partition(EVEN);
        assertEquals(2, parts.size());
        // The shop's tabs index this: 0 is what the filter rejects, 1 what it accepts.
        assertEquals(Arrays.asList(5, 7, 9), parts.get(0));
        assertEquals(Arrays.asList(2, 4), parts.get(1));
        // The query sees elements added after the list was built.
        list.add(6);
        // The filter runs over the current contents, so 6 shows up without rebuilding anything.
        assertEquals(Arrays.asList(2, 4, 6), list.filter(EVEN));
    }

    @Test
    public void circularListRotatesAsAQueue() {
        CircularList<String> list = new CircularList<String>();
        list.addAll(Arrays.asList("a", "b", "c", "d"));
        assertEquals("a", list.peekFirst());
        assertTrue(list.remove("b"));
        assertEquals(Arrays.asList("a", "c", "d"), list);

        Iterator<String> it = list.iterator();
        assertEquals("a", it.next());
        it.remove();
        assertEquals(Arrays.asList("c", "d"), list);
        assertEquals("c", list.peekFirst());

        list.addAll(Arrays.asList("z", "b"));
        // Collections.sort and shuffle work on the circular list through the List interface; the
        // seeded shuffle is only checked for keeping all four elements.
        Collections.sort(list);
        assertEquals(Arrays.asList("b", "c", "d", "z"), list);
        Collections.shuffle(list, new Random(7));
        assertEquals(4, list.size());
        assertTrue(list.containsAll(Arrays.asList("b", "c", "d", "z")));

        // poll removes and returns the head, the same element get(0) reports; peekFirst on an
        // empty list gives null.
        assertEquals(list.get(0), list.poll());
        assertEquals(3, list.size());
        assertNull(new CircularList<String>().peekFirst());
    }

    @Test(expected = java.util.ConcurrentModificationException.class)
    public void circularListIteratorFailsAfterAnOutsideChange() {
        CircularList<String> list = new CircularList<String>(Arrays.asList("a", "b"));
        Iterator<String> it = list.iterator();
        list.add("c");
        // The add went through the list after the iterator was made, so this next step has to
        // throw the exception the annotation expects.
        it.next();
    }

    @Test
    public void biMapLooksUpBothWaysAndDropsDisplacedPairs() {
        SerializableBiMap<String, Integer> map = new SerializableBiMap<String, Integer>();
        map.put("one", 1);
        map.put("two", 2);
        assertEquals(Integer.valueOf(1), map.get("one"));
        assertEquals("two", map.getKeyFor(2));
        // A value moved to another key leaves no pair behind for the old key.
        map.put("uno", 1);
        assertEquals("uno", map.getKeyFor(1));
        assertFalse(map.containsKey("one"));
        // Removing by key also clears the reverse lookup for its value.
        map.remove("two");
        assertNull(map.getKeyFor(2));
        assertEquals(1, map.size());
    }

    @Test
    public void aKeySetWorksAfterSerialization() throws Exception {
        SetFromMap<String> set = new SetFromMap<String>(new HashMap<String, Boolean>());
        set.add("glow");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(set);
        // Round trip through object streams; the restored set still answers contains and equals
        // the original.
        Set<?> restored = (Set<?>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(restored.contains("glow"));
        assertEquals(set, restored);
    }

    @Test
    public void iteratorReaderReadsItsLines() throws Exception {
        // The strings are read back to back as one stream, and the null element adds nothing, so
        // "first\n" and "second\nthird" give three lines and then end of input.
        BufferedReader reader = new BufferedReader(
                new IteratorReader(Arrays.asList("first\n", null, "second\nthird").iterator()));
        assertEquals("first", reader.readLine());
        assertEquals("second", reader.readLine());
        assertEquals("third", reader.readLine());
        assertNull(reader.readLine());
    }
}
