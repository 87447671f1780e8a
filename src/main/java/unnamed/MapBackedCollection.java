/*
 * Base for a collection view paired with a BiMapBase: bulk removals drop elements through this
 * view's iterator, while clear and retainAll of an empty collection clear the map itself, and both
 * bulk methods return false untouched when the map is empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class MapBackedCollection<K, V, E> extends CollectionWrapper<E>
{
    protected MapBackedCollection(Collection<E> collection, BiMapBase<K,V> map)
    {
        super(collection);
        this.map = map;
    }

    protected final BiMapBase<K,V> map;

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        boolean modified = false;
        if(!this.map.isEmpty())
        {
            if(!collection.isEmpty())
            {
                Iterator<E> itr = this.iterator();
                while(itr.hasNext())
                {
                    if(collection.contains(itr.next()))
                    {
                        // Removing through the iterator keeps the ongoing walk valid.
                        itr.remove();
                        modified = true;
                    }
                }
            }
        }
        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> collection)
    {
        boolean modified = false;
        if(!this.map.isEmpty())
        {
            // Keeping nothing equals removing everything, so the map is cleared at once: for
            // example retainAll([]) on one entry clears it and returns true.
            if(collection.isEmpty())
            {
                this.map.clear();
                modified = true;
            }
            else
            {
                Iterator<E> itr = this.iterator();
                while(itr.hasNext())
                {
                    if(!collection.contains(itr.next()))
                    {
                        itr.remove();
                        modified = true;
                    }
                }
            }
        }
        return modified;
    }

    @Override
    public void clear()
    { this.map.clear(); }
}
