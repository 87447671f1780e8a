/*
 * Used by IndexedCollection to pass through each element the inner IdIterator or IndexedIterator
 * yields. computeNext returns the inner iterator's next() directly and never reads owner.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class WrappedIterator extends FindNextIterator
{
	final IndexedCollection owner;
	Iterator source;

	public WrappedIterator( final IndexedCollection owner, final Iterator source )
	{
		this.owner = owner;
		this.source = source;
	}

	@Override
	protected final Object computeNext()
	{
		return this.source.next();
	}

}
