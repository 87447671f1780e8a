/*
 * Orders SequencedMap keys by sequence number and treats pairs with equal elements as equal,
 * whatever their sequences. For example, (a,1) against (b,2) gives -1, (b,2) against (a,1) gives
 * 1, and (a,1) against (a,5) gives 0.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Comparator;

final class PairComparator<E>
		implements Comparator<Pair<E, Long>>
{
	final SequencedMap<E> set;

	PairComparator(final SequencedMap<E> map)
	{
		this.set = map;
	}

	@Override
	public final int compare( final Pair<E, Long> left, final Pair<E, Long> right )
	{
		int result = 1;

		if (left.first.equals(right.first))
		{
			result = 0;
		}
		else
		{
			if (left.second < right.second)
			{
				result = -1;
			}
		}

		return result;
	}
}
