/*
 * List that forwards each index-based operation straight to the list given at construction, while
 * the other collection calls go through CollectionWrapper over that same list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class DelegatingList<E> extends CollectionWrapper<E> implements Serializable, Cloneable, TrackedList<E>
{
    /**
     * This is the very list passed to the superclass, so both paths read and change one list.
     */
    private List<E> delegate;

    protected DelegatingList(List<E> list)
    {
        super(list);
        this.delegate = list;
    }

    public void add(int index, E elem)
    {
        this.delegate.add(index, elem);
    }

    public boolean addAll(int index, Collection<? extends E> collection)
    { return this.delegate.addAll(index, collection); }

    public E get(int index)
    { return this.delegate.get(index); }

    public int indexOf(Object obj)
    { return this.delegate.indexOf(obj); }

    public int lastIndexOf(Object obj)
    { return this.delegate.lastIndexOf(obj); }

    /**
     * Iterators and sub lists come from the backing list, so changes made through them show here.
     */
    public ListIterator<E> listIterator()
    { return this.delegate.listIterator(); }

    public ListIterator<E> listIterator(int index)
    { return this.delegate.listIterator(index); }

    public E remove(int index)
    { return this.delegate.remove(index); }

    public E set(int index, E elem)
    { return this.delegate.set(index, elem); }

    public List<E> subList(int i, int j)
    { return this.delegate.subList(i, j); }
}
