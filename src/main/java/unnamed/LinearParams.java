/*
 * Fluent builder for LinearLayout.LayoutParams. Each setter changes the params held by the base
 * builder and returns this for chaining, and build hands those params back.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

public final class LinearParams extends LayoutMarginBuilder<LinearParams, LinearLayout.LayoutParams> {
	
	public LinearParams(int width, int height) {
		super(new LinearLayout.LayoutParams(width, height));
	}
	
	public static LinearParams create(int width, int height) {
		return new LinearParams(width, height);
	}

	public final LinearLayout.LayoutParams build() {
		return getLayoutParams();
	}

	public final LinearParams center()  {
		this.getLayoutParams().gravity = Gravity.CENTER;
		return this;
	}
	
	public final LinearParams weight(float value) {
		// The weight sets the share of leftover space this child gets along the layout's
		// orientation; 0 means it gets none.
		this.getLayoutParams().weight = value;
		return this;
	}
	
}
