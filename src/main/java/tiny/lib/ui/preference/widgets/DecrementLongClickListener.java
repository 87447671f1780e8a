/*
 * A long press switches the picker's repeater to decrementing and posts it. Returning true
 * consumes the press, so no click follows.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class DecrementLongClickListener implements View.OnLongClickListener {
	
	final NumberPicker picker;
	
	DecrementLongClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final boolean onLongClick(View v) {
		this.picker.incrementing = false;
		this.picker.decrementing = true;
		this.picker.hostView.post(this.picker.repeater);
		return true;
	}
	
}
