/*
 * Fluent margin setters write straight into the wrapped MarginLayoutParams and return this cast to
 * C, so chained calls keep the concrete builder type.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Layout builder for margin layout params.
 */
public abstract class LayoutMarginBuilder<C extends LayoutSpec, T extends ViewGroup.MarginLayoutParams> extends LayoutSpec<C, T> {

    public LayoutMarginBuilder(T layoutParams) {
        super(layoutParams);
    }

    /**
     * Overwrites all four margins; top and bottom can only be set here, since there are no
     * single-side setters for them.
     */
    public final C setMargins(int left, int top, int right, int bottom) {
        getLayoutParams().leftMargin = left;
        getLayoutParams().topMargin = top;
        getLayoutParams().rightMargin = right;
        getLayoutParams().bottomMargin = bottom;
        return (C) this;
    }

    public final C setLeftMargin(int value) {
        getLayoutParams().leftMargin = value;
        return (C) this;
    }

    public final C setRightMargin(int value) {
        getLayoutParams().rightMargin = value;
        return (C) this;
    }
}
