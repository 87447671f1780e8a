/*
 * Sets a bar's title, subtitle, icon visibility and back-button visibility.
 */
package unnamed;

public interface ActionBarController
{
    void setBackButtonVisible(boolean visible);

    void setIconVisible(boolean visible);

    void setSubTitle(CharSequence subTitle);

    void setTitle(CharSequence title);
}
