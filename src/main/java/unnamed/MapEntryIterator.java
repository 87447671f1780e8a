/*
 * Iterator over a two-way map's entries that keeps the reverse mapping in step when entries are
 * removed. next wraps each raw entry in a BiMapEntry tied to the map. remove deletes through the
 * wrapped iterator and then drops that entry's value from the map's backward table.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator<K, V>
    extends IteratorWrapper {
    protected final BiMapBase<K, V> map;
    protected Map.Entry<K, V> current = null;
    protected boolean         canRemove = false;

    protected MapEntryIterator(Iterator<Map.Entry<K, V>> iterator,
                               BiMapBase<K, V> map) {
        super(iterator);
        this.map = map;
    }

    @Override public final Object next() {
        current = new BiMapEntry<K, V>((Map.Entry<K, V>)super.next(), map);
        canRemove = true;
        return current;
    }

    @Override public final void remove() {
        // remove must follow next: a second remove, or a remove before any next, throws.
        if (!canRemove) {
            throw new IllegalStateException
                ("Iterator remove() can only be called once after next()");
        }

        // The value is read before removal because the backward table is cleared by value
        // afterward.
        V value = current.getValue();
        super.remove();
        map.backward.remove(value);
        current = null;
        canRemove = false;
    }
}
