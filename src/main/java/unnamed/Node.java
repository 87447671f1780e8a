/*
 * Holds one element with references to the next and previous nodes.
 */
package unnamed;

final class Node<ET> {
    ET item;
    Node<ET> next;
    Node<ET> prev;

    Node(ET item, Node<ET> next, Node<ET> prev) {
        this.item = item;
        this.next = next;
        this.prev = prev;
    }
}
