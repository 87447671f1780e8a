/*
 * Exposes a two-way map's forward keys as a Set; iteration goes through the map's key-iterator
 * wrapper, and removal updates both directions.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class MapKeySet<K, V> extends MapBackedCollection<K, V, K> implements Set<K> {

    protected MapKeySet(BiMapBase<K, V> map) {
        super(map.forward.keySet(), map);
    }

    @Override
    public final Iterator<K> iterator() {
        return this.map.wrapKeyIterator(super.iterator());
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.forward.containsKey(key);
    }

    @Override
    public final boolean remove(Object key) {
        boolean retVal = false;
        if (this.map.forward.containsKey(key)) {
            // The backward map is keyed by value, so removing v there keeps both maps consistent;
            // a missing key returns false and changes nothing.
            V v = this.map.forward.remove(key);
            this.map.backward.remove(v);
            retVal = true;
        }
        return retVal;
    }

}
