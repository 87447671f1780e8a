/*
 * DelegatingList marked RandomAccess so that generic list algorithms use indexed access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

final class RandomAccessList<E> extends DelegatingList<E> implements RandomAccess
{
    protected RandomAccessList(List<E> list)
    {
        super(list);
    }
}
