package unnamed;

import java.util.Queue;

/**
 * Queue of the element type E.
 */
public interface TaskQueue<E> extends Queue<E> {
}
