package unnamed;

import java.util.Map;

/**
 * Wrapper delegating map entries to a backing map entry by default, allowing overrides for specific map entry
 * behavior.
 */
public abstract class DelegatingMapEntry<K,V> implements Map.Entry<K,V> {
	/**
	 * The backing map entry that provides most of the map entry behavior.
	 */
	protected final Map.Entry<K,V> delegate;

	/**
	 * Construct a delegate to the supplied map entry.
	 *
	 * @param delegate
	 * 		The map entry to be wrapped.
	 */
	public DelegatingMapEntry(Map.Entry<K,V> delegate) {
		// A null delegate is rejected up front, so no forwarding method needs a null check.
		if (delegate == null) {
			throw new IllegalArgumentException("Map Entry must not be null");
		}
		this.delegate = delegate;
	}

	@Override
	public K getKey() {
		return delegate.getKey();
	}

	@Override
	public V getValue() {
		return delegate.getValue();
	}

	@Override
	public V setValue(V value) {
		return delegate.setValue(value);
	}

	@Override
	public boolean equals(Object o) {
		// Equality and the hash are both taken from the delegate, which keeps the equals and
		// hashCode contract as consistent as the delegate's own.
		return o == this || delegate.equals(o);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	@Override
	public String toString() {
		return delegate.toString();
	}
}
