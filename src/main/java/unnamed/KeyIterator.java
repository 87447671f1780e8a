/*
 * Key iterator for BiMapBase whose remove also deletes the removed key's value from the backward
 * map.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator<K, V> extends IteratorWrapper<K> {
    protected final BiMapBase<K, V> map;
    protected K lastKey = null;
    protected boolean canRemove = false;

    protected KeyIterator(Iterator<K> baseIterator, BiMapBase<K, V> map) {
        super(baseIterator);
        this.map = map;
    }


    public final K next() {
        // Setting canRemove here allows exactly one remove per next call.
        lastKey = super.next();
        canRemove = true;
        return lastKey;
    }


    public final void remove() {
        if (!canRemove)
            throw new IllegalStateException("Iterator remove() can only be called once after next()");
        // The value must be read before super.remove, because the forward entry is gone
        // afterwards.
        V value = map.forward.get(lastKey);
        super.remove();
        map.backward.remove(value);
        lastKey = null;
        canRemove = false;
    }

}
