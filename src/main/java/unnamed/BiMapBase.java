/*
 * Implements a two-way map on a pair of backing maps: forward maps keys to values and backward
 * maps values to keys. Every mutating method here updates both maps, so each value belongs to
 * exactly one key. Reads go to forward, except containsValue and getKeyFor, which look in
 * backward. The keySet, values and entrySet views are created on first request and then reused;
 * wrapKeyIterator returns a KeyIterator, whose remove also clears the backward entry.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BiMapBase<K, V> implements BiMap<K, V> {
    protected transient Map<K, V> forward;
    protected transient Map<V, K> backward;
    protected transient BiMap<V, K> inverseView = null;
    protected transient Set<K> keys = null;
    protected transient Set<V> valuesCache = null;
    protected transient Set<Entry<K, V>> entriesCache = null;

    /**
     * Raw Collection return type; the view is created once and then cached.
     */
    public Collection values() {
        if (valuesCache == null) {
            valuesCache = new ValueSet<K, V>(this);
        }
        return valuesCache;
    }


    /**
     * Leaves both maps null, so a subclass must assign forward and backward before any other
     * method is called.
     */
    protected BiMapBase() {
        forward = null;
        backward = null;
    }


    protected BiMapBase(Map<K, V> baseMap, Map<V, K> backingMap) {
        forward = baseMap;
        backward = backingMap;
    }


    public V get(Object key) {
        return forward.get(key);
    }


    public int size() {
        return forward.size();
    }


    public boolean isEmpty() {
        return forward.isEmpty();
    }


    public boolean containsKey(Object key) {
        return forward.containsKey(key);
    }


    /**
     * Compares forward's entries with obj, so the result matches any Map holding the same
     * key-value pairs.
     */
    public boolean equals(Object obj) {
        return forward.equals(obj);
    }


    public int hashCode() {
        return forward.hashCode();
    }


    public String toString() {
        return forward.toString();
    }


    /**
     * Example: with {a→1, b→2}, put(a, 2) first drops 1 from backward because a is present, then
     * drops b from forward because 2 is present, and finally stores a→2 and 2→a. It returns 1 and
     * leaves {a→2}.
     */
    public V put(K key, V value) {
        // remove any previous entry
        if (forward.containsKey(key)) {
            backward.remove(forward.get(key));
        }
        if (backward.containsKey(value)) {
            forward.remove(backward.get(value));
        }
        V oldvalue = forward.put(key, value);
        backward.put(value, key);
        return oldvalue;
    }


    public void putAll(Map<? extends K, ? extends V> map) {
        // Each entry goes through put in the source's iteration order, so a later entry can
        // displace an earlier one that has the same value.
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }


    /**
     * Null is returned both for an absent key and for a key mapped to null; the removed value's
     * backward entry is dropped too.
     */
    public V remove(Object key) {
        V returnval = null;
        if (forward.containsKey(key)) {
            returnval = forward.remove(key);
            backward.remove(returnval);
        }
        return returnval;
    }


    public void clear() {
        forward.clear();
        backward.clear();
    }


    public boolean containsValue(Object value) {
        return backward.containsKey(value);
    }


    /**
     * Reverse lookup through backward; null when the value is absent.
     */
    public final K getKeyFor(Object value) {
        return backward.get(value);
    }


    public Set<K> keySet() {
        if (keys == null) {
            keys = new MapKeySet<K, V>(this);
        }
        return keys;
    }


    protected final Iterator<K> wrapKeyIterator(Iterator<K> iterator) {
        return new KeyIterator<K, V>(iterator, this);
    }


    protected final Iterator<V> wrapValueIterator(Iterator<V> iterator) {
        return new MapValueIterator<K, V>(iterator, this);
    }


    public Set<Entry<K, V>> entrySet() {
        if (entriesCache == null) {
            entriesCache = new EntrySetView<K, V>(this);
        }
        return entriesCache;
    }


    protected final Iterator<Entry<K, V>> wrapEntryIterator(Iterator<Entry<K, V>> iterator) {
        return new MapEntryIterator<K, V>(iterator, this);
    }

}
