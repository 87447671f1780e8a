/*
 * Wraps a new FrameLayout.LayoutParams of the given width and height in a LayoutMarginBuilder.
 */
package unnamed;

import android.widget.FrameLayout;

public final class FrameParams extends LayoutMarginBuilder<FrameParams, FrameLayout.LayoutParams> {
	public FrameParams(int width, int height) {
		super(new FrameLayout.LayoutParams(width, height));
	}
}
