package unnamed;

/** Interface for filtering objects. */
public interface Filter<E> {
    /**
     * @return if this object is acceptable as per the filter
     */
    public abstract boolean accept(E obj);
}
