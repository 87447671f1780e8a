/*
 * Provides a base for collections that answer filter queries and support the standard Collection
 * operations, using only the subclass's iterator() and size(). findFirst, filter and partition use
 * indexed get() when the instance is also a RandomAccess List, and otherwise walk the iterator;
 * filter and partition copy matching elements into new QueryArrayList results. clear, remove,
 * removeAll and retainAll delete through Iterator.remove, so they work only when the subclass
 * iterator supports removal. add always throws here, so addAll fails on any non-empty input unless
 * a subclass overrides add.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractFilterableCollection<E> implements FilterableCollection<E> {

    @Override
    public final E findFirst(Filter<E> filter) {
        // Indexed access needs both markers, and size is read once before the loop, so the list
        // must not change during the scan; the first accepted element in index order is returned.
        if (this instanceof RandomAccess && this instanceof List) {
            final List<E> list = (List<E>) this;
            final int size = size();
            for (int i = 0; i < size; i++) {
                final E e = list.get(i);
                if (filter.accept(e)) return e;
            }
        } else {
            for (E e : this) {
                if (filter.accept(e)) return e;
            }
        }
        // Null is returned both when nothing matches and when the first match is itself a null
        // element.
        return null;
    }


    @Override
    public final TrackedList<E> filter(Filter<E> filter) {
        // Accepted elements keep their source order; an empty source gives an empty list, never
        // null.
        QueryArrayList<E> out = new QueryArrayList<E>();

        if (this instanceof RandomAccess && this instanceof List) {
            List<E> list = (List<E>) this;
            for (int i = 0, size = size(); i < size; i++) {
                E el = list.get(i);
                if (filter.accept(el)) out.add(el);
            }
        } else {
            Iterator<E> i = iterator();
            while (i.hasNext()) {
                E el = i.next();
                if (filter.accept(el)) out.add(el);
            }
        }

        return out;
    }


    /**
     * Splits the elements in two lists: the first holds the rejected ones,
     * the second the accepted ones.
     */
    @Override
    public final TrackedList<TrackedList<E>> partition(Filter<E> filter) {
        // a collects rejected and b accepted elements, each in source order; for elements 1..5 and
        // an "is even" filter, a = [1, 3, 5] and b = [2, 4].
        QueryArrayList<E> a = new QueryArrayList<E>();
        QueryArrayList<E> b = new QueryArrayList<E>();

        if (this instanceof RandomAccess && this instanceof List) {
            List<E> list = (List<E>) this;
            for (int i = 0, size = size(); i < size; i++) {
                E e = list.get(i);
                (filter.accept(e) ? b : a).add(e);
            }
        } else {
            for (E e : this) {
                (filter.accept(e) ? b : a).add(e);
            }
        }

        // The outer list always has two entries, rejected at index 0 and accepted at index 1, even
        // when either one is empty.
        QueryArrayList<TrackedList<E>> out = new QueryArrayList<TrackedList<E>>();
        out.add(a);
        out.add(b);
        return out;
    }


    public boolean add(E o) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends E> c) {
        // Reports true if at least one add call reported a change.
        boolean modified = false;
        for (E e : c)
            if (add(e))
                modified = true;
        return modified;
    }


    /**
     * Elements are removed one at a time through the iterator, so the cost grows with size.
     */
    public void clear() {
        for (Iterator<E> e = iterator(); e.hasNext();) {
            e.next();
            e.remove();
        }
    }


    /**
     * A null argument is matched by ==, since equals can't be called on null; otherwise the
     * argument's own equals decides the match.
     */
    public boolean contains(Object o) {
        Iterator<E> e = iterator();
        if (o != null) {
            while (e.hasNext())
                if (o.equals(e.next())) return true;
        } else {
            while (e.hasNext())
                if (e.next() == null) return true;
        }
        return false;
    }


    public boolean containsAll(Collection<?> c) {
        for (Object e : c) {
            if (!contains(e)) return false;
        }
        return true;
    }


    public boolean isEmpty() {
        return size() == 0;
    }


    public abstract Iterator<E> iterator();


    /**
     * Only the first matching element is removed, with the same null handling as contains.
     */
    public boolean remove(Object o) {
        Iterator<E> e = iterator();
        if (o != null) {
            while (e.hasNext()) {
                if (o.equals(e.next())) {
                    e.remove();
                    return true;
                }
            }
        } else {
            while (e.hasNext()) {
                if (e.next() == null) {
                    e.remove();
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Each element is tested with c.contains, so the speed of c's lookup sets the cost, and every
     * match is removed, not just the first.
     */
    public boolean removeAll(Collection<?> c) {
        boolean modified = false;
        Iterator<E> e = iterator();
        while (e.hasNext()) {
            if (c.contains(e.next())) {
                e.remove();
                modified = true;
            }
        }
        return modified;
    }


    /**
     * Mirrors removeAll: elements that c does not contain are removed.
     */
    public boolean retainAll(Collection<?> c) {
        boolean modified = false;
        Iterator<E> e = iterator();
        while (e.hasNext()) {
            if (!c.contains(e.next())) {
                e.remove();
                modified = true;
            }
        }
        return modified;
    }


    public abstract int size();


    /**
     * The array length comes from size() before iterating, so the iterator must yield exactly
     * size() elements.
     */
    public Object[] toArray() {
        final int size = this.size();
        Iterator<E> it = this.iterator();
        Object[] a = new Object[size];
        for (int i = 0; i < size; i++) {
            a[i] = it.next();
        }
        return a;
    }


    /**
     * A too-small array is replaced by a new one of its component type and length size();
     * otherwise a is filled in place. Example: size 3 and a.length 5 puts the elements in a[0..2],
     * sets a[3] to null and leaves a[4] as it was.
     */
    public <T> T[] toArray(T[] a) {
        int size = size();
        int i = 0;
        Object[] r = size > a.length
                ? (Object[]) Array.newInstance(a.getClass().getComponentType(), size)
                : a;
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            r[i] = it.next();
            i++;
        }
        // null-terminate when the array is larger than the collection
        if (i < r.length) {
            r[i] = null;
        }
        return (T[]) r;
    }


    /**
     * Uses Object's identity hash, so two collections with equal contents can still hash
     * differently.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Shows only the class name and size, e.g. "unnamed.Foo[]:(size = 3)", never the elements.
     */
    public String toString() {
        return String.format("%s[]:(size = %s)", this.getClass().getName(), size());
    }
}
