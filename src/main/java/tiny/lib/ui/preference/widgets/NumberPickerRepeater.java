/*
 * Repeats increment or decrement every 100 ms while the long-pressed button stays pressed. Each
 * run reposts itself, and releasing the button ends the chain.
 */
package tiny.lib.ui.preference.widgets;

final class NumberPickerRepeater implements Runnable {
	
	final NumberPicker picker;

	NumberPickerRepeater(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final void run() {

		if (this.picker.incrementing && picker.incrementButton.isPressed()) {
			this.picker.increment();
			this.picker.hostView.postDelayed(this, 100);
		} else if (this.picker.decrementing && picker.decrementButton.isPressed()) {
			this.picker.decrement();
			this.picker.hostView.postDelayed(this, 100);
		}
	}
	
}
