/*
 * Wraps the content view in a PopupWindow that is sized to its content and created focusable. An
 * opaque ColorDrawable background is set so that, with outside touch enabled, a touch outside
 * dismisses the window.
 */
package tiny.lib.ui.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable drop-down around a view, such as a grid of tokens to insert; a touch outside
 * closes it.
 */
public final class GridPopup extends PopupWindow {

    private GridPopup(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xff303030));
        setOutsideTouchable(true);
    }

    public static GridPopup create(View content) {
        return new GridPopup(content);
    }
}
