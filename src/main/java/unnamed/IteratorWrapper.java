/*
 * Iterator that forwards hasNext, next and remove to a wrapped iterator, which must not be null.
 */
package unnamed;

import java.util.Iterator;

public class IteratorWrapper<E> implements Iterator<E>
{
    public IteratorWrapper(Iterator<E> iterator)
    {
        // Failing here surfaces a null at construction rather than on first use.
        if (iterator == null) {
            throw new IllegalArgumentException("Iterator must not be null");
        }
        this.delegate = iterator;
    }

    protected final Iterator<E> delegate;

    public boolean hasNext()
    { return this.delegate.hasNext(); }

    public E next()
    { return this.delegate.next(); }

    public void remove()
    { this.delegate.remove(); }
}
