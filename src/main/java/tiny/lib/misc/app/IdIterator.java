/*
 * Iterates IndexedCollection in its plain mode: for each id the filter yields, it returns whatever
 * peek gives on the owner's source, cast to KeyedCollection.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class IdIterator extends FindNextIterator
{
	final IndexedCollection owner;
	Iterator<Integer> source;

	public IdIterator(final IndexedCollection owner, final Iterator<Integer> source)
	{
		this.owner = owner;
		this.source = source;
	}

	@Override
	protected final Object computeNext()
	{
		Object next;
		if (!this.source.hasNext())
		{
			next = null;
			return next;
		}
		// The id itself is discarded; the filter only sets how many items are produced.
		this.source.next();
		next = ((KeyedCollection) this.owner.source).peek();

		return next;
	}

}
