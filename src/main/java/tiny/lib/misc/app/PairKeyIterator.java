/*
 * Yields, in the SequencedMap's sequence order, the element of each pair that the filter currently
 * contains.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class PairKeyIterator extends FindNextIterator
{
	final FilteredCollection filter;
	private Iterator pairs;

	public PairKeyIterator( final FilteredCollection filter, final Iterator pairs )
	{
		this.filter = filter;
		this.pairs = pairs;
	}

	@Override
	protected final Object computeNext()
	{
		Object next = null;
		while (this.pairs.hasNext())
		{
			Pair pair = (Pair) this.pairs.next();
			// Uses contains, so in the plain mode entries flagged false are skipped, and null
			// pairs are passed over.
			if ((pair != null) && (this.filter.contains(pair.first)))
			{
				next = pair.first;
				break;
			}
		}
		
		return next;
	}
}
