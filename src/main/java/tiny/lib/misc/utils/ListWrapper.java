/*
 * Passes the wrapped list to DelegatingList and adds no behaviour of its own.
 */
package tiny.lib.misc.utils;

import java.util.List;

import unnamed.DelegatingList;

/**
 * A list view over another list, with the filter queries of DelegatingList.
 */
public class ListWrapper<E> extends DelegatingList<E> {

    public ListWrapper(List<E> list) {
        super(list);
    }
}
