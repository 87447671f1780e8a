/*
 * List that also offers the FilterableCollection operations.
 */
package unnamed;

import java.util.List;

public interface TrackedList<E> extends List<E>, FilterableCollection<E> {
}
