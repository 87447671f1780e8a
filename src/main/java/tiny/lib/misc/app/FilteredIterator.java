/*
 * Walks a source iterator for FilteredCollection's exclusion mode, yielding each element unless
 * the filter's entries flag it false.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class FilteredIterator extends FindNextIterator
{
	final FilteredCollection filter;
	Iterator source;

	public FilteredIterator(final FilteredCollection filter, final Iterator source)
	{
		this.filter = filter;
		this.source = source;
	}

	@Override
	protected final Object computeNext()
	{
		
		// Stays null when the source runs out before a match.
		Object next = null;
		while (this.source.hasNext())
		{
			Object candidate = this.source.next();
			// Reads the raw entries map rather than contains, so the count and mode flags play no
			// part here.
			Boolean state = (Boolean) this.filter.entries.get(candidate);

			if (!((state != null) && (!state)))
			{
				next = candidate;
				break;

			}
		}

		return next;
	}
}
