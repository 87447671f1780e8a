package unnamed;

/** Interface for filtering objects. */
public interface Filter2<E> {
    /**
     * @return if this object is acceptable as per the filter
     */
    public abstract boolean accept(E obj);
}
