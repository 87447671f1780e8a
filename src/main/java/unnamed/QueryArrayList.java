/*
 * ArrayList that answers findFirst, filter and partition by passing them to a wrapper built over
 * itself.
 */
package unnamed;

import java.util.ArrayList;

public final class QueryArrayList<E> extends ArrayList<E> implements TrackedList<E>
{
    private FilterableCollection<E> delegate = CollectionWrappers.wrapList(this);

    @Override
    public final String toString()
    { return String.format("%s[]:(size = %s)", getClass().getName(), this.size()); }

    @Override
    public final E findFirst(Filter<E> predicate)
    { return this.delegate.findFirst(predicate); }

    @Override
    public final TrackedList<E> filter(Filter<E> predicate)
    { return this.delegate.filter(predicate); }

    @Override
    public final TrackedList<TrackedList<E>> partition(Filter<E> predicate)
    { return this.delegate.partition(predicate); }
}
