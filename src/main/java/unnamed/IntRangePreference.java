/*
 * Integer preference shown as a slider from minValue, fixed at 1, up to the maxValue given to the
 * constructor; values go to and from storage as decimal strings, and onPrepare sets a random value
 * in that range.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.MetaSliderPreference;

public abstract class IntRangePreference extends ThemePreference<Integer> {
    @Override
    final public MetaPreference createPreference(Context context) {
        MetaSliderPreference prefrns = new MetaSliderPreference(context);
        prefrns.setPosition( getCurrentValue() );
        prefrns.setDefaultValue( getDefaultValue() );
        prefrns.setWidgetVisible( true );
        prefrns.setEditValueVisible(true);
        prefrns.setMax( maxValue );
        prefrns.setMin( minValue );
        prefrns.setTitle( getTitle() );
        prefrns.setSummary( getSummary() );
        prefrns.setOnPreferenceChangedListener(new SettingChangeListener(this));

        return prefrns;
    }

    public IntRangePreference(String key, CharSequence title, int maxValue, CharSequence description, Integer defValue) {
        super(key, title, description, defValue);
        this.maxValue = maxValue;
    }

    @Override
    final public void setValueFromString(String value) {
        setValue( Integer.parseInt( value ));
    }

    @Override
    final public String valueToString() {
        return Integer.toString( getCurrentValue() );
    }

    @Override
    final public void onPrepare() {
        Random rand = new Random();
        // nextInt(max - min + 1) yields 0 to max - min, so with maxValue 10 the value is 1 to 10;
        // maxValue must be at least minValue or nextInt throws IllegalArgumentException.
        setValue( minValue + rand.nextInt( maxValue - minValue + 1) );
    }

    int minValue = 1;
    int maxValue;
}
