/*
 * Theme preference whose value is one option from a list built by ThemeManager.collectItems from
 * the preset and the OptionType loader. createPreference turns that list into a
 * SpecificListPreference with title, summary and a WallpaperPrefListener, or returns null when the
 * list is null or empty. onPrepare sets a randomly picked list entry as the value. The value
 * travels as text: valueToString gives the current option's name and setValueFromString rebuilds
 * an option through the same loader.
 */
package unnamed;

import android.content.Context;

import fennevio.apps.ditalix.free.ui.widget.SpecificListPreference;

import java.util.List;
import java.util.Random;

import tiny.lib.ui.preference.meta.MetaPreference;

public class SpecificListItem<T extends Option<?>> extends ThemePreference<T>
{
	private OptionType loader;

	public SpecificListItem(String key, CharSequence title, CharSequence summary, OptionType optionsLoader,
			T defaultValue)
	{
		super(key, title, summary, defaultValue);

		loader = optionsLoader;
	}

	public final OptionType getLoader()
	{
		return loader;
	}

	@Override
	public MetaPreference createPreference(Context ctx)
	{
		List<Option<?>> optionsList = ThemeManager.collectItems(getPreset(), loader);

		SpecificListPreference pref = (optionsList != null) && (!optionsList.isEmpty()) ? new SpecificListPreference(
				ctx, optionsList, (Option<?>) getCurrentValue()) : null;

		if (pref != null)
		{
			pref.setTitle(getTitle());
			pref.setSummary(getSummary());

			pref.setOnPreferenceChangedListener(new WallpaperPrefListener(this));
		}

		return pref;
	}

	@Override
	protected void applyValue(T newVal, boolean defaultValue)
	{}

	@Override
	public final void setValueFromString(String value)
	{
		setValue((T) loader.createOption(value));
	}

	@Override
	public final String valueToString()
	{
		return getCurrentValue().getName();
	}

	public final void selectItem(T item)
	{
		super.setValueAndNotify(item, true);
	}

	@Override
	public void onPrepare()
	{
		List<Option<?>> optionsList = ThemeManager.collectItems(getPreset(), loader);
		if (optionsList.size() > 0)
			setValue((T) optionsList.get(new Random().nextInt(optionsList.size())));
	}
}
