package unnamed;

import java.util.Queue;

/**
 * Raw Queue with no element type, so elements come out typed as Object.
 */
public interface TaskQueue extends Queue {
}
