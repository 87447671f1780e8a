/*
 * A set tracked by a count plus a SequencedMap of per-element flags, with three modes chosen by
 * two booleans. With userConfigured, every non-null object counts as present. With
 * userInitialized, anything counts unless it is flagged false, which makes an exclusion list.
 * Otherwise only elements flagged true count, iterated in the order they were first added.
 * Removing while in the all mode switches to the exclusion mode, and a count of zero returns to
 * the plain mode.
 */
package tiny.lib.misc.app;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

final class FilteredCollection<T> extends AbstractCollection<T> implements SwappableCollection<T>
{
	final SequencedMap<T> entries = new SequencedMap<T>();
	/**
	 * Changed only by add, remove and clear; size and isEmpty return it, and nothing here derives
	 * it from source.
	 */
	private int count;
	public boolean userConfigured;
	public boolean userInitialized;
	public Collection<?> source;

	public FilteredCollection(final Collection<?> source)
	{
		this.source = source;
	}

	@Override
	public final void clear()
	{
		this.count = 0;
		this.entries.clear();
		this.userConfigured = false;
		this.userInitialized = false;
	}

	@Override
	public final void setSource(final Collection<?> source)
	{
		this.source = source;
	}

	@Override
	public final boolean contains(final Object object)
	{
		boolean match = false;
		if (object != null)
		{
			// All mode: any non-null object matches, even one not in source.
			if (this.userConfigured)
				match = true;
			else
			{
				// A count of 0 makes nothing contained in either remaining mode.
				if (this.count != 0)
				{
					Boolean state = this.entries.get((T) object);
					// Plain mode needs an explicit true flag. In exclusion mode, an element never
					// touched has a null flag and matches, while one that was removed has false
					// and does not.
					if (!this.userInitialized)
					{
						if (state != null && state)
							match = true;
					}
					else if (state == null || state)
					{
						match = true;
					}
				}
			}
		}

		return match;
	}

	@Override
	public final boolean isEmpty()
	{
		return this.count == 0;
	}

	@Override
	public final Iterator<T> iterator()
	{
		Iterator<T> iterator;
		if (this.userConfigured)
			iterator = (Iterator<T>) this.source.iterator();
		else
		{
			if (this.userInitialized)
				iterator = new FilteredIterator(this, this.source.iterator());
			else
				iterator = new PairKeyIterator(this, this.entries.keys().iterator());
		}

		return iterator;
	}

	@Override
	public final int size()
	{
		return this.count;
	}

	@Override
	public final boolean add(final T object)
	{
		boolean match = true;
		// In the all mode contains is always true for non-null objects, so add returns false and
		// changes nothing.
		if (!contains(object))
		{
			this.count += 1;
			// A re-added element keeps its first sequence number, so it returns to its original
			// place in plain-mode iteration.
			this.entries.put(object, true);
		}
		else
		{
			match = false;
		}
		
		return match;
	}

	@Override
	public final boolean remove(final Object object)
	{
		boolean match = true;
		// An element that is not contained is left alone, so the count stays right.
		if (!contains(object))
			return false;
		this.count -= 1;

		if (this.userConfigured)
		{
			// Switching from all to exclusion mode keeps every other source element counted while
			// this one is marked false below.
			this.userInitialized = true;
			this.userConfigured = false;
			this.entries.clear();
		}

		// Removing the last element clears the flags and leaves exclusion mode, so the next add
		// starts a fresh plain list.
		if (this.count == 0)
		{
			this.entries.clear();
			this.userInitialized = false;
		}
		else
		{
			// Returns whether the element was flagged true before. Right after the switch from all
			// mode the entries were just cleared, so this returns false.
			match = this.entries.put((T) object, false);
		}

		return match;
	}
}
