/*
 * A collection view whose backing source can be replaced after construction.
 */
package tiny.lib.misc.app;

import java.util.Collection;

public interface SwappableCollection<T> extends Collection<T>
{
	public void setSource(Collection<?> source);
}
