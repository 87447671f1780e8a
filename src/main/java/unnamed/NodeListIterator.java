/*
 * Fail-fast list iterator over the header-anchored ring of a CircularList, where a forward step
 * follows a node's prev link and a backward step follows its next link. The field next holds the
 * node just behind the cursor, which is the header before the first element, and cursorIndex is
 * that node's index. add and remove relink nodes and raise both the list's and this iterator's
 * modCount, so this iterator stays valid while other iterators of this class over the same list
 * fail their check.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

final class NodeListIterator<ET> implements ListIterator<ET>
{
    NodeListIterator(CircularList<ET> list, int index)
    {
        this.list = list;
        this.expectedModCount = list.modCount;
        if (index < 0 || index > list.count) throw new IndexOutOfBoundsException();
        this.next = list.header;
        // walk from whichever end of the list is closer to the index
        if (index < (list.count >> 1)) {
            this.cursorIndex = -1;
            while (this.cursorIndex + 1 < index) {
                this.next = this.next.prev;
                this.cursorIndex++;
            }
        } else {
            // The backward walk counts the header as index count: for count 4 and index 3 it
            // visits node 3 and then node 2, stopping with cursorIndex 2.
            this.cursorIndex = list.count;
            while (this.cursorIndex >= index) {
                this.next = this.next.next;
                this.cursorIndex--;
            }
        }
    }

    final CircularList<ET> list;
    int cursorIndex;
    Node<ET> next;
    /**
     * This is null after add or remove, so a remove or set at that point throws
     * IllegalStateException.
     */
    Node<ET> lastReturned;
    int expectedModCount;

    @Override
    public final void add(ET obj) {
        if (this.expectedModCount != this.list.modCount) throw new ConcurrentModificationException();

        // The new node sits after the cursor node and becomes the cursor, so the following next()
        // returns the element that came after the cursor before.
        Node prev = this.next.prev;
        Node node = new Node(obj, this.next, prev);
        this.next.prev = node;
        prev.next = node;
        this.next = node;
        this.lastReturned = null;
        this.cursorIndex++;
        this.expectedModCount++;
        this.list.count++;
        this.list.modCount++;
    }

    @Override
    public final boolean hasNext() {
        return this.next.prev != this.list.header;
    }

    @Override
    public final boolean hasPrevious() {
        return this.next != this.list.header;
    }

    @Override
    public final ET next() {
        if (this.expectedModCount != this.list.modCount) throw new ConcurrentModificationException();

        Node next = this.next.prev;
        if (next == this.list.header) throw new NoSuchElementException();

        this.next = next;
        this.lastReturned = next;
        this.cursorIndex++;
        return this.next.item;
    }

    @Override
    public final int nextIndex() {
        return this.cursorIndex + 1;
    }

    @Override
    public final ET previous() {
        if (this.expectedModCount != this.list.modCount) throw new ConcurrentModificationException();
        if (this.next == this.list.header) throw new NoSuchElementException();

        this.lastReturned = this.next;
        this.next = this.next.next;
        this.cursorIndex--;
        return this.lastReturned.item;
    }

    @Override
    public final int previousIndex() {
        return this.cursorIndex;
    }

    @Override
    public final void remove() {
        if (this.expectedModCount != this.list.modCount) throw new ConcurrentModificationException();
        if (this.lastReturned == null) throw new IllegalStateException();

        Node prev = this.lastReturned.prev;
        Node next = this.lastReturned.next;
        prev.next = next;
        next.prev = prev;

        // After next() the removed node was the cursor, so the index drops by one: in [a,b,c],
        // calling next() twice and then remove leaves cursorIndex 0 on a.
        if (this.lastReturned == this.next) this.cursorIndex--;
        this.next = next;
        this.lastReturned = null;
        this.expectedModCount++;
        this.list.count--;
        this.list.modCount++;
    }

    @Override
    public final void set(ET obj) {
        if (this.expectedModCount != this.list.modCount) throw new ConcurrentModificationException();
        if (this.lastReturned == null) throw new IllegalStateException();
        this.lastReturned.item = obj;
    }
}
