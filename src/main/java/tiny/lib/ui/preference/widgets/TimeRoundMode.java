package tiny.lib.ui.preference.widgets;

/**
 * Selects the unit to which a time value is rounded.
 */
public enum TimeRoundMode {
	/** Rounds the seconds to minutes */
	SecToMin,

	/** Rounds the minutes to hours */
	MinToHour
}
