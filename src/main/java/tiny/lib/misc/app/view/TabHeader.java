/*
 * updateScroll takes a page index plus a fractional offset, and setDisplayedPage a whole page.
 * Tabs must be added in page order so that indexes match pages.
 */
package tiny.lib.misc.app.view;

/**
 * A row of tab titles that follows a pager: the pager's scroll moves it, and a click on a tab
 * goes to its HeaderClickListener.
 */
public interface TabHeader {
    void setOnHeaderClickListener(HeaderClickListener listener);

    void addTab(String title);

    void updateScroll(int position, float positionOffset);

    void setDisplayedPage(int position);
}
