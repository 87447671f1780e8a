package unnamed;

import java.util.Iterator;

/**
 * hasNext computes and caches the next element, and next returns it. A null from computeNext ends
 * the iteration, so null elements can never be yielded.
 */
public abstract class FindNextIterator<E> implements Iterator<E> {
    private E consumed;
    private boolean needsCompute = true;

    private E advance(boolean grabNext) {
        if (needsCompute)
            consumed = computeNext();

        // Only next() marks the cache stale, so repeated hasNext() calls do not skip elements.
        needsCompute = grabNext;
        return consumed;
    }

    /** Just like {@link Iterator#next()}, but may return {@code null} rather than throwing
     * {@link java.util.NoSuchElementException}. */
    protected abstract E computeNext();

    /**
     * @return {@code true} if the iteration has more elements
     */
    @Override public boolean hasNext() {
        return advance(false) != null;
    }

    /**
     * @return The next element in the iteration, or {@code null} if there is none
     */
    @Override public E next() {
        return advance(true);
    }

    /**
     * @throws NoSuchMethodError always
     */
    @Override public void remove() {
        throw new NoSuchMethodError("FindNextIterator is read only.");
    }
}
