/*
 * Callback that receives the zero-based index of the clicked tab.
 */
package tiny.lib.misc.app.view;

/**
 * Told which tab of a TabHeader was clicked.
 */
public interface HeaderClickListener {
    void onHeaderClick(int position);
}
