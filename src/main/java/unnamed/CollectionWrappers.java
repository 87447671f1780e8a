package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Factory methods that wrap lists as TrackedList instances.
 */
public final class CollectionWrappers {
    // prevent instantiation of the class since it only contains static methods
    private CollectionWrappers() {
    }

    public static <T> TrackedList<T> wrapList(List<T> l) {
        // Picks the wrapper by the RandomAccess marker, so indexed access is used only where it is
        // cheap.
        return (l instanceof RandomAccess) ? new RandomAccessList<T>(l)
                : new DelegatingList<T>(l);
    }

    /**
     * Shared empty TrackedList.
     */
    static final TrackedList EMPTY_COLLECTION = CollectionWrappers.wrapList(Collections.emptyList());
}
