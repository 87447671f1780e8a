/*
 * Wraps a map entry so that a value change also goes through the owning BiMapBase's put. A value
 * already held under a different key is rejected first.
 */
package unnamed;

import java.util.Map;

public final class BiMapEntry<K, V> extends DelegatingMapEntry<K, V> {
    protected final BiMapBase<K, V> map;

    protected BiMapEntry(Map.Entry<K, V> delegate, BiMapBase<K, V> map) {
        super(delegate);
        this.map = map;
    }

    @Override
    public V setValue(V object) {
        K key = getKey();
        // Looks the new value up in the map's backward view. Only a value already bound to another
        // key is refused, so re-setting the current value passes.
        if (this.map.backward.containsKey(object) && this.map.backward.get(object) != key) {
            throw new IllegalArgumentException("Cannot use setValue() when the object being set is already in the map");
        }
        // The owning map is updated before the delegate entry. If put throws, the wrapped entry
        // keeps its old value, and the returned value is the delegate's previous one.
        this.map.put(key, object);
        return super.setValue(object);
    }
}
