/*
 * Walks the given iterator and returns only entries that the source's filter accepts.
 * FindNextIterator calls computeNext to get each next entry.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class IndexedIterator extends FindNextIterator {

    /**
     * Supplies the filter and the keyed collection whose key is checked.
     */
    final IndexedCollection source;
    Iterator iterator;
    
    public IndexedIterator(IndexedCollection source, Iterator iter) {
        super();
        this.source = source;
        this.iterator = iter;
    }
 
    
    @SuppressWarnings("unchecked")
    @Override
    protected final Object computeNext() {
        // Skips rejected entries. A null answer from the filter counts as a match.
        while(this.iterator.hasNext()) {
            Object item = this.iterator.next();
            
            Boolean b = this.source.filter.contains(((KeyedCollection)this.source.source).getKey());
            if (b == null || b)
                return item;
        }
    
        // Null also ends the iteration, so it cannot be told apart from a null item.
        return null;
    }
    
}
