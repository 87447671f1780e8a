/*
 * Adapts a Map<E, Boolean> into a Set. add and remove put and remove map entries, while
 * membership, iteration, equality and array views go through the map's key-set view. Because that
 * view is live, any key in the map counts as a member whatever its value. Removals through the
 * iterator or retainAll write through to the map. Serialization stores only the map and rebuilds
 * the view on read.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Set of the keys of a backing map whose values are Boolean.TRUE. Writes go to the map and reads
 * go to its key-set view, so the two always stay in step.
 */
final class SetFromMap<E> extends AbstractSet<E> implements Serializable
{
    SetFromMap(Map<E,Boolean> targetMap)
    {
        this.map = targetMap;
        // Cached once; the live view needs no refresh while the same map is used.
        keys = targetMap.keySet();
    }

    private Map<E,Boolean> map;

    private transient Set<E> keys;

    // The key view is not serialized; it is taken from the restored map again.
    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
        keys = map.keySet();
    }

    @Override
    public final boolean equals(Object obj)
    { return keys.equals(obj); }

    @Override
    public final int hashCode()
    { return keys.hashCode(); }

    /**
     * Returns true only when the key had no previous mapping, because put returns the old value.
     */
    public final boolean add(E elem)
    { return this.map.put(elem,Boolean.TRUE) == null; }

    public final void clear()
    { this.map.clear(); }

    public final String toString()
    { return keys.toString(); }

    public final boolean contains(Object o)
    { return keys.contains(o); }

    @Override
    public final boolean containsAll(Collection<?> c)
    { return keys.containsAll(c); }

    public final boolean isEmpty()
    { return this.map.isEmpty(); }

    /**
     * Judges removal by the old value: removing an absent element makes map.remove return null, so
     * this returns false.
     */
    public final boolean remove(Object elem)
    { return this.map.remove(elem) != null; }

    public final boolean retainAll(Collection<?> c)
    { return keys.retainAll(c); }

    public final Object[] toArray()
    { return keys.toArray(); }

    public final<T> T[] toArray(T[] array)
    { return keys.toArray(array); }

    public final Iterator<E> iterator()
    { return this.keys.iterator(); }

    public final int size()
    { return this.map.size(); }
}
