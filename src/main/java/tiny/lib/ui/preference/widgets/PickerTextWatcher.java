/*
 * Syncs typed text into the NumberPicker value. Text longer than two characters is reverted
 * through restoreText, and anything shorter is parsed and applied.
 */
package tiny.lib.ui.preference.widgets;

import android.text.Editable;
import android.text.TextWatcher;

final class PickerTextWatcher implements TextWatcher {
	
	final NumberPicker picker;
	
	PickerTextWatcher(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Allows max 2 digits
		if (this.picker.editText.getText().length() > 2) {
			this.picker.restoreText();
		} else {
			try {
				// Empty or non-numeric text throws NumberFormatException, which is ignored, so the
				// value stays as it was.
				this.picker.setValue(Integer.parseInt(picker.editText.getText().toString()));
			} catch (NumberFormatException e) {

			}
		}
	}
}
