package tiny.lib.ui.widget.textswitch;

/**
 * Marker for the text switch's settings items.
 */
public interface BasePreferences {
}
