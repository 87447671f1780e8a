/*
 * A Set view over a two-way map's values: iteration walks the forward map's values through the
 * map's wrapper, while contains and remove look values up as keys of the backward map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class ValueSet<K, V> extends MapBackedCollection<K, V, V> implements Set<V> {
	protected ValueSet(final BiMapBase<K, V> map) {
		super(map.forward.values(), map);
	}


	@Override
	public final Iterator<V> iterator() {
		return this.map.wrapValueIterator(super.iterator());
	}


	@Override
	public final boolean contains(final Object o) {
		return this.map.backward.containsKey(o);
	}


	@Override
	public final boolean remove(final Object o) {
		if (this.map.backward.containsKey(o)) {
			// Removing from both maps keeps the two directions in step.
			final K k = this.map.backward.remove(o);
			this.map.forward.remove(k);
			return true;
		}
		return false;
	}
}
