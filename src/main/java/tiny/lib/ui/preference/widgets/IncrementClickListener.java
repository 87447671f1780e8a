/*
 * Click handler that calls the owning NumberPicker's increment once per tap.
 */
package tiny.lib.ui.preference.widgets;

import android.view.View;

final class IncrementClickListener implements View.OnClickListener {

	final NumberPicker picker;
	
	IncrementClickListener(NumberPicker picker) {
		this.picker = picker;
	}
	
	@Override
	public final void onClick(View v) {
		this.picker.increment();
	}

}
