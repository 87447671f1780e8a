/*
 * Pushes the alpha bar's current progress into the hue ring's swatch transparency on every
 * reported change.
 */
package tiny.lib.ui.preference.widgets;

final class AlphaProgressListener implements ChangeListener {
	
	final AlphaColorPicker picker;

	AlphaProgressListener(AlphaColorPicker picker) {
		this.picker = picker;
	}



	@Override
	public final void onChanged() {
		this.picker.hueRing.applyAlpha(this.picker.alphaBar.getProgress());
	}
	
}
