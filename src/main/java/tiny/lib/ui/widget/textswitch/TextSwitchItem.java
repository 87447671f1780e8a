/*
 * Marker interface that adds no members to BasePreferences.
 */
package tiny.lib.ui.widget.textswitch;

public interface TextSwitchItem extends BasePreferences { }
