/*
 * Click handler that calls the owning NumberPicker's decrement once per tap.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class DecrementClickListener implements View.OnClickListener {
	
	final NumberPicker picker;
	
	DecrementClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {
		this.picker.decrement();
	}
	
}
