/*
 * Maps elements to boolean flags while remembering the order in which each element was first put.
 * A HashMap gives each element a sequence number from a counter, and a TreeMap keyed by element
 * and sequence, ordered by PairComparator, holds the flags, so its key set iterates from the
 * oldest element.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

final class SequencedMap<E>
{
	private long counter;
	private final Comparator<Pair<E, Long>>	comparator	= new PairComparator(this);
	private final HashMap<E, Long> sequences = new HashMap<E, Long>();
	private final TreeMap<Pair<E, Long>, Boolean> entries = new TreeMap<Pair<E, Long>, Boolean>(this.comparator);

	public SequencedMap()
	{
	}

	public final boolean put(E elem, boolean value)
	{
	    TreeMap<Pair<E, Long>, Boolean> map = this.entries;
	    Long seq = this.sequences.get(elem);
	    if (seq == null)
	    {
	        // Numbers start at 1, and an element keeps its number until clear; for example put(a),
	        // put(b), put(a) gives a=1 and b=2.
	        seq = this.counter++ + 1;
	        this.sequences.put(elem, seq);
	    }
	    Boolean previous = map.put(new Pair(elem, seq), value);
	    // true only if the element was already flagged true before this put.
	    return (previous != null) && previous;
	}

	public final Boolean get(E elem)
	{
	    Long seq = this.sequences.get(elem);
	    return (seq != null) ? this.entries.get(new Pair(elem, seq)) : null;
	}

	public final Set<Pair<E, Long>> keys()
	{
	    return this.entries.keySet();
	}

	public final void clear()
	{
	    this.entries.clear();
	    this.sequences.clear();
	    // Resetting the counter restarts numbering at 1.
	    this.counter = 0L;
	}
}
