/*
 * Forwards every Collection operation, including equals and hashCode, to the collection given at
 * construction. Changes made through the wrapper and through the wrapped collection are therefore
 * seen by both.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Collection that delegates all operations to a wrapped collection
 *
 */
public class CollectionWrapper<E> extends AbstractFilterableCollection<E>
{
	/**
	 * Set only in the constructor. A null argument is stored as is, and every forwarded call then
	 * throws NullPointerException.
	 */
	private Collection<E> delegate;

	protected CollectionWrapper( Collection<E> c )
	{ 
		delegate = c; 
	}


	@Override
	public boolean add( E o )
	{ return delegate.add( o ); }

	@Override
	public boolean addAll( Collection<? extends E> o )
	{ return delegate.addAll( o ); }

	@Override
	public void clear()
	{ delegate.clear(); }

	@Override
	public boolean contains( Object o )
	{ return delegate.contains( o ); }

	@Override
	public boolean containsAll( Collection<?> o )
	{ return delegate.containsAll( o ); }

	/**
	 * o is compared against the delegate, not this wrapper, so equality follows the delegate's own
	 * rules.
	 */
	@Override
	public boolean equals( Object o )
	{ return delegate.equals( o ); }

	@Override
	public int hashCode()
	{ return delegate.hashCode(); }

	@Override
	public boolean isEmpty()
	{ return delegate.isEmpty(); }

	@Override
	public Iterator<E> iterator()
	{ return delegate.iterator(); }

	@Override
	public boolean remove( Object o )
	{ return delegate.remove( o ); }

	@Override
	public boolean removeAll( Collection<?> o )
	{ return delegate.removeAll( o ); }

	@Override
	public boolean retainAll( Collection<?> o )
	{ return delegate.retainAll( o ); }

	@Override
	public int size()
	{ return delegate.size(); }

	@Override
	public Object[] toArray()
	{ return delegate.toArray(); }

	@Override
	public <T> T[] toArray( T[] buffer )
	{ return delegate.toArray( buffer ); }

}
