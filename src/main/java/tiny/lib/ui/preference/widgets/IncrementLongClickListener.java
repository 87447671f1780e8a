/*
 * A long press switches the picker's repeater to incrementing and posts it. Returning true
 * consumes the press, so no click follows.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class IncrementLongClickListener implements View.OnLongClickListener {

	final NumberPicker picker;
	
	IncrementLongClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final boolean onLongClick(View v) {
		this.picker.incrementing = true;
		this.picker.decrementing = false;
		this.picker.hostView.post(this.picker.repeater);
		return true;
	}
}
