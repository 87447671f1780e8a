package tiny.lib.ui.preference.widgets;

/**
 * The default duration rounder. <code>DefaultDurationRounder</code> returns the following values:
 * <ul>
 * <li>value &lt; 60: no rounding
 * <li>value &gt;= 60 &amp;&amp; value &lt; 3600: round to the minute nearest
 * <li>value &gt;= 3600: round to the half hour nearest
 * </ul>
 */
final class DefaultDurationRounder implements DurationRounder {

	@Override
	public final int round(int value) {
		if (value >= 60) {
			if (value < 3600) {
				value = Math.round(value / 60.0f) * 60;
			} else {
				value = Math.round(value / 60.0f / 30.0f) * 60 * 30;
			}
		}
		return value;
	}

}
