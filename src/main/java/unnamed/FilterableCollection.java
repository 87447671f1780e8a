/*
 * A Collection with filter-based search, selection and partitioning into TrackedList results.
 */
package unnamed;

import java.util.Collection;

public interface FilterableCollection<E> extends Collection<E> {
    E findFirst(Filter<E> pred);
    TrackedList<E> filter(Filter<E> pred);
    TrackedList<TrackedList<E>> partition(Filter<E> pred);
}
