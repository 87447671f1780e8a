/*
 * Keeps two separate option lists, filled through addToFirst and addToSecond; the getters hand out
 * the live lists, so changes made by callers show up in the pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemPair<T extends Option<?>> {

    private List<T> firstItems = new ArrayList<T>();
    private List<T> secondItems = new ArrayList<T>();


    public final void addToSecond(T paramObject) {
        this.secondItems.add(paramObject);
    }

    public final void addToFirst(T paramObject) {
        this.firstItems.add(paramObject);
    }

    public final List<T> getSecond() {
        return this.secondItems;
    }

    public final List<T> getFirst() {
        return this.firstItems;
    }
}
