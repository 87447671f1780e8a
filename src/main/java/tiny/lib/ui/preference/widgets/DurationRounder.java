package tiny.lib.ui.preference.widgets;

/**
 * A <code>DurationRounder</code> is used to round (if necessary) the value of a duration. This interface can
 * be implemented to build custom rounders.
 */
public interface DurationRounder {

	/**
	 * Rounds a duration
	 *
	 * @param value
	 *            the value
	 * @return the value rounded
	 */
	int round(int value);
}
