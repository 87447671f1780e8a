/*
 * A Collection that also exposes an int key and a peek method.
 */
package tiny.lib.misc.app;

import java.util.Collection;

public interface KeyedCollection<T> extends Collection<T> {

    int getKey();
    T peek();
}
