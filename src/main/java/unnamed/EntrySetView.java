/*
 * Presents the bimap's forward entries as a Set whose iterator and remove also keep the backward
 * map in step.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntrySetView<K, V> extends MapBackedCollection<K, V, Map.Entry<K, V>> implements Set<Map.Entry<K, V>> {

    protected EntrySetView(BiMapBase<K, V> map) {
        // The forward map's own entry set is the backing collection of this view.
        super(map.forward.entrySet(), map);
    }


    public final Iterator<Map.Entry<K, V>> iterator() {
        return map.wrapEntryIterator(super.iterator());
    }

    /**
     * Removal needs the key to be present and its current value to equal the entry's value, with
     * null compared by ==; then the pair is dropped from both maps. Removing (a, 1) while a maps
     * to 2 returns false.
     */
    public final boolean remove(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
        Object key = entry.getKey();
        if (!map.containsKey(key)) return false;
        V value = map.forward.get(key);
        if (value == null ? entry.getValue() != null : !value.equals(entry.getValue())) return false;
        map.forward.remove(key);
        map.backward.remove(value);
        return true;
    }

}
