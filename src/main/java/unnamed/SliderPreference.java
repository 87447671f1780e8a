/*
 * Float setting shown as a whole-number percent slider from 0 to 100. Values are multiplied by 100
 * and rounded before they reach the MetaSliderPreference or its notifications, while the setting
 * itself keeps the float.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.MetaSliderPreference;

public abstract class SliderPreference extends ThemePreference<Float> {
	
	public SliderPreference(final String key, final CharSequence title, final CharSequence summary, final float value) {
		super(key, title, summary, value);
	}

	@Override
	public final MetaPreference createPreference(final Context context) {
		final MetaSliderPreference ret = new MetaSliderPreference(context);
		// Example: 0.257f × 100 = 25.7, which rounds to 26; 0.7f shows as 70%.
		ret.setValue(Math.round(this.getCurrentValue() * 100.0f));
		ret.setDefaultValue(Math.round(this.getDefaultValue() * 100.0f));
		ret.setWidgetVisible(true);
		ret.setEditValueVisible(true);
		ret.setWidgetSuffix("%");
		ret.setMax(100);
		ret.setMin(0);
		ret.setTitle(this.getTitle());
		ret.setSummary(this.getSummary());
		ret.setOnPreferenceChangedListener(new BackRateListener(this));

		return ret;
	}
	
	@Override
	public final void notifyPreferences(final Object objValue) {
		// Notifications carry the same rounded percent, so 0.5f is sent as 50; objValue must be a
		// Float.
		super.notifyPreferences(Math.round(((Float) objValue) * 100.0f));
	}

	@Override
	public final void setValueFromString(String value) {
		super.setValue(Float.parseFloat(value));
	}

	@Override
	public final String valueToString() {
		// Falls back to the default when no current value is set; setValueFromString parses this
		// form back.
		return this.getCurrentValue() != null ? this.getCurrentValue().toString() : this.getDefaultValue().toString();
	}

	@Override
	public final void onPrepare() {
		// Preparation sets a random value in [0, 1), which fits the slider's 0 to 100 percent
		// range.
		super.setValue(new Random().nextFloat());
	}
	
}
