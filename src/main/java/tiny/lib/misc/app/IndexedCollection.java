/*
 * A collection over a KeyedCollection source that stores membership as integer keys in a
 * FilteredCollection. add, remove and contains ignore the element passed, apart from null in
 * contains, and use the source's current getKey() instead. Iteration follows the filter's mode:
 * the source iterator directly in the all mode, otherwise a WrappedIterator around an IdIterator
 * (plain mode) or an IndexedIterator (exclusion mode).
 */
package tiny.lib.misc.app;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

final class IndexedCollection<T> extends AbstractCollection<T> implements SwappableCollection<T>
{
	Collection<?> source;
	final FilteredCollection<Integer> filter;

	public IndexedCollection(final Collection<?> source)
	{
		this.source = source;
		// The filter shares the same source, so its all and exclusion modes iterate that source
		// too.
		this.filter = new FilteredCollection<Integer>(this.source);
	}

	@Override
	public final Iterator<T> iterator()
	{
		Iterator<T> iterator;
		if (this.filter.userConfigured)
			iterator = (Iterator<T>) this.source.iterator();
		else
			iterator = new WrappedIterator(this, !this.filter.userInitialized
					? new IdIterator(this, this.filter.iterator())
					: new IndexedIterator(this, this.source.iterator()));
		
		return iterator;
	}

	@Override
	public final void clear()
	{
		this.filter.clear();
	}

	@Override
	public final int size()
	{
		return this.filter.size();
	}

	@Override
	public final boolean contains( final Object elem )
	{
		boolean result = false;

		if (!this.filter.isEmpty() && (elem != null))
		{
			KeyedCollection col = (KeyedCollection) this.source;
			int key = col.getKey();
			// A key of 0 never counts as contained.
			if ((key != 0) && (this.filter.contains( key ) ) )
			{
				result = true;
			}
		}

		return result;
	}

	@Override
	public final boolean remove( final Object object )
	{
		KeyedCollection col = (KeyedCollection) this.source;
		// The filter's remove also drives its mode changes, for example out of the all mode.
		return this.filter.remove( col.getKey() );
	}

	@Override
	public final boolean add( final T elem )
	{
		KeyedCollection col = (KeyedCollection) this.source;
		this.filter.add( col.getKey() );
		// Returns true even when the key was already present and the filter's add returned false.
		return true;
	}

	@Override
	public final void setSource( final Collection<?> source )
	{
		this.source = source;
		// Both are updated so that the filter and the iterators see the same new source.
		this.filter.setSource(source);
	}
}
