/*
 * A Scroller built with a DecelerateInterpolator, so scrolls started on it slow down as they
 * approach their end.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Scroller that eases out its scrolls.
 */
public class SmoothScroller extends Scroller {

    public SmoothScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }
}
