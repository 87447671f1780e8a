/*
 * A two-way map backed by a forward and a reverse HashMap, marked Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public final class SerializableBiMap<L,R> extends BiMapBase<L, R> implements Serializable {

    public SerializableBiMap() {
        super(new HashMap<L, R>(), new HashMap<R, L>());
    }
}
