/*
 * Creates a Set backed by a Boolean-valued map: Collections.newSetFromMap from API level 9, and
 * SetFromMap on older versions.
 */
package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SetUtils {

    public static <E> Set<E> newSet(Map<E, Boolean> map) {
        if (Build.VERSION.SDK_INT >= 9)
            return Collections.newSetFromMap(map);
        else {
            // The older path rejects a non-empty map, just as newSetFromMap does.
            if (!map.isEmpty())
                throw new IllegalArgumentException();
            return new SetFromMap<E>(map);
        }
    }

}
