/*
 * The view side of a menu item: it receives each property change and full refresh requests.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface MenuItemView {
    void setTitle(String title);

    void setIcon(Drawable icon);

    void setChecked(boolean is);

    void setVisible(boolean is);

    void setEnabled(boolean is);

    void refresh();
}
