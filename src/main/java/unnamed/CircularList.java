/*
 * Doubly linked list that also serves as a FIFO queue, kept as a ring of Node objects around one
 * sentinel header. Elements run in index order along prev links: header.prev is index 0,
 * header.next is the last element, and the last element's prev is header again. Appends (add,
 * offer, addAll) link new nodes at header.next, while poll, remove() and peek work on header.prev.
 * Positional methods walk from whichever end of the ring is closer.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Queue;

public final class CircularList<E>
	extends AbstractSequentialList<E>
	implements Cloneable, List<E>, Queue<E>, TaskQueue<E>
{
	/**
	 * Kept in step with the ring by every linking method, since size() returns it without walking.
	 */
	transient int count = 0;
	// Read by NodeListIterator, which as a class of this package cannot see AbstractList's own.
	transient int modCount;
	/**
	 * Holds no element; the initializer links it to itself so an empty list is a one-node ring and
	 * no walk meets null.
	 */
	transient Node<E> header = new Node<E>(null, null, null);

	{
		header.next = header.prev = header;
	}

	public CircularList() {
		super();
	}

	public CircularList(Collection<? extends E> collection) {
		this();
		addAll(collection);
	}

	/**
	 * Walking prev index+1 times, or next count-index times, stops on the element now at index,
	 * and the new node is linked just before it in list order. For count 5 and index 4, one next
	 * step from header reaches element 4; index equal to count takes no step and appends.
	 */
	@Override
	public final void add(int index, E object) {
		if(index < 0 || index > count) {
			throw new IndexOutOfBoundsException();
		}
		Node<E> node = header;
		if(index < (count / 2)) {
			for(int i = 0; i <= index; i++) {
				node = node.prev;
			}
		} else {
			for(int i = count; i > index; i--) {
				node = node.next;
			}
		}
		Node<E> next = node.next;
		node.next = next.prev = new Node<E>(object, next, node);
		count++;
		modCount++;
	}

	@Override public final boolean add(E object) {
		return addLast(object);
	}

	private boolean addLast(E object) {
		Node<E> n = header.next;
		Node<E> v = new Node<E>(object, n, header);
		n.prev = n = header.next = v;
		count++;
		modCount++;
		return true;
	}

	/**
	 * Finds the element at index-1 (header when index is 0), chains the new nodes after it in
	 * collection order, then closes the chain onto the old element at index, held in first. For
	 * count 4 and index 4 the else loop steps next once and lands on the last element.
	 */
	@Override
	public final boolean addAll(int index, Collection<? extends E> collection) {
		if (index < 0 || index > count) {
			throw new IndexOutOfBoundsException();
		}
		int adding = collection.size();
		if(adding == 0) {
			return false;
		}
		if (collection == this) {
			// adding the list to itself: iterate over a copy
			collection = new ArrayList<E>(collection);
		}

		Node<E> first, next = header;
		if (index < (count / 2)) {
			for (int i = 0; i < index; i++) {
				next = next.prev;
			}
		} else {
			for (int i = count; i >= index; i--) {
				next = next.next;
			}
		}
		first = next.prev;
		for(E e : collection) {
			@SuppressWarnings("unchecked")
			Node<E> n = new Node<E>(e, next, null);
			// Each new node becomes the prev of the one before it; its own prev is set by the next
			// pass or after the loop.
			next = next.prev = n;
		}
		next.prev = first;
		first.next = next;
		count += adding;
		modCount++;

		return true;
	}

	/**
	 * Appends after header.next, the last element; on an empty list that is header itself, so the
	 * first new node also becomes header.prev.
	 */
	@Override
	public final boolean addAll(Collection<? extends E> collection) {
		int adding = collection.size();
		if(adding == 0) {
			return false;
		}
		if (collection == this) {
			// adding the list to itself: iterate over a copy
			collection = new ArrayList<E>(collection);
		}

		Node<E> next = header.next;
		for (E e : collection) {
			@SuppressWarnings("unchecked")
			Node<E> n = new Node<E>(e, next, null);
			next = next.prev = n;
		}
		next.prev = header;
		header.next = next;
		count += adding;
		modCount++;
		return true;
	}

	@Override
	public final void clear() {
		// Unlinking the header alone drops every node; modCount only moves when something was
		// removed.
		if (count > 0) {
			count = 0;
			header.prev = header.next = header;
			modCount++;
		}
	}

	@SuppressWarnings({"unchecked"})
	@Override
	public final Object clone() {
		try {
			// super.clone copies the header reference, so the clone gets its own sentinel and
			// count before addAll relinks the elements into fresh nodes; the elements themselves
			// are shared.
			CircularList<E> clone = (CircularList<E>)super.clone();
			clone.count = 0;
			clone.header = new Node<E>(null, null, null);
			clone.header.next = clone.header.prev = clone.header;
			clone.addAll(this);
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public final boolean contains(Object object) {
		Node<E> node = header.prev;
		if (object != null) {
			while (node != header) {
				if (object.equals(node.item)) {
					return true;
				}
				node = node.prev;
			}
		} else {
			while (node != header) {
				if (node.item == null) {
					return true;
				}
				node = node.prev;
			}
		}
		return false;
	}

	@Override
	public final E get(int index) {
		if(index < 0 || index >= count) {
			throw new IndexOutOfBoundsException();
		}
		Node<E> node = header;
		if(index < (count / 2)) {
			for(int i = 0; i <= index; i++) {
				node = node.prev;
			}
		} else {
			for(int i = count; i > index; i--) {
				node = node.next;
			}
		}
		return node.item;
	}

	@Override
	public final int indexOf(Object object) {
		Node<E> node = header.prev;
		int index = 0;
		if (object != null) {
			for (; node != header; node = node.prev, index++) {
				if (object.equals(node.item)) {
					return index;
				}
			}
		} else {
			for (; node != header; node = node.prev, index++) {
				if (node.item == null) {
					return index;
				}
			}
		}
		return -1;
	}

	@Override
	public final int lastIndexOf(Object object) {
		// Walks backwards from the last element and decrements before each test: with count 3, a
		// match on the last element returns 2.
		Node<E> node = header.next;
		int index = count;
		if (object != null) {
			for (; node != header; node = node.next) {
				index--;
				if (object.equals(node.item)) {
					return index;
				}
			}
		} else {
			for (; node != header; node = node.next) {
				index--;
				if (node.item == null) {
					return index;
				}
			}
		}
		return -1;
	}

	@Override
	public final ListIterator<E> listIterator(int index) {
		return new NodeListIterator<E>(this, index);
	}

	@Override
	public final E remove(int index) {		
		if(index < 0 || index >= count) {
			throw new IndexOutOfBoundsException();
		}
		Node<E> node = header;
		if(index < (count / 2)) {
			for (int i = 0; i <= index; i++) {
				node = node.prev;
			}
		} else {
			for (int i = count; i > index; i--) {
				node = node.next;
			}
		}
		// next is the earlier neighbour; bridging it to node.prev drops node from both directions.
		Node<E> next = node.next;
		next.prev = node.prev;
		next.prev.next = next;
		count--;
		modCount++;
		return node.item;
	}

	@Override
	public final boolean remove(Object object) {
		// Removes only the first equal element in index order; a null argument matches a null
		// element.
		Iterator<E> it = new NodeListIterator<E>(this, 0);
		while (it.hasNext()) {
			Object o = it.next();
			if (object == null ? o == null : object.equals(o)) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	private E removeFirst() {
		Node<E> o = header.prev;
		if(o == header) {
			throw new NoSuchElementException();
		}
		Node<E> prev = o.prev;
		header.prev = prev;
		prev.next = header;
		count--;
		modCount++;
		return o.item;
	}

	public final E peekFirst() {
		return firstOrNull();
	}

	public final E pollFirst() {
		return count == 0 ? null : removeFirst();
	}

	@Override
	public final E set(int index, E object) {
		if(index < 0 || index >= count) {			
			throw new IndexOutOfBoundsException();
		}

		Node<E> node = header;
		if(index < (count / 2)) {
			for(int i = 0; i <= index; i++) {
				node = node.prev;
			}
		} else {
			for(int i = count; i > index; i--) {
				node = node.next;
			}
		}
		E result = node.item;
		node.item = object;
		return result;
	}

	@Override
	public final int size() {
		return count;
	}

	@Override 
	public final boolean offer(E o) {
		return addLast(o);
	}

	/**
	 * Returns null on an empty list, so here and in peek a stored null element cannot be told
	 * apart from emptiness.
	 */
	@Override
	public final E poll() {
		return count == 0 ? null : removeFirst();
	}

	@Override
	public final E remove() {
		return removeFirst();
	}

	@Override
	public final E peek() {
		return firstOrNull();
	}

	private E firstOrNull() {
		Node<E> o = header.prev;
		return o == header ? null : o.item;
	}

	@Override
	public final E element() {
		Node<E> o = header.prev;
		if(o == header) {
			throw new NoSuchElementException();
		}
		return o.item;
	}

	@Override
	public final Object[] toArray() {
		Object[] contents = new Object[count];
		int index = 0;
		Node<E> node = header.prev;
		while (node != header) {
			contents[index++] = node.item;
			node = node.prev;
		}
		return contents;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T[] toArray(T[] contents) {
		// A too-short array is replaced by a new one of the same runtime component type; a longer
		// one gets null just past the last element.
		if (count > contents.length) {
			Class<?> ct = contents.getClass().getComponentType();
			contents = (T[]) Array.newInstance(ct, count);
		}
		int index = 0;
		Node<E> node = header.prev;
		while (node != header) {
			contents[index++] = (T) node.item;
			node = node.prev;
		}
		if (index < contents.length) {
			contents[index] = null;
		}
		return contents;
	}
}
