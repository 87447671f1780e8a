/*
 * Iterates a BiMapBase's values and, on remove, deletes the value from both the wrapped iterator
 * and the map's backward table so both directions stay consistent.
 */
package unnamed;

import java.util.Iterator;

public final class MapValueIterator<K, V> extends IteratorWrapper<V> {
    final protected BiMapBase<K, V> map;
    protected V lastValue = null;
    protected boolean canRemove = false;

    protected MapValueIterator(Iterator<V> _iter, BiMapBase<K, V> _map) {
        super(_iter);
        map = _map;
    }

    @Override
    public final V next() {
        lastValue = super.next();
        canRemove = true;
        return lastValue;
    }

    @Override
    public final void remove() {
        // canRemove allows one remove per next; a second call, or one before any next, throws.
        if (!canRemove) {
            throw new IllegalStateException("Iterator remove() can only be called once after next()");
        }
        super.remove();
        map.backward.remove(lastValue);
        lastValue = null;
        canRemove = false;
    }
}
