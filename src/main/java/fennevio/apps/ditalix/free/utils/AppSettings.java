/*
 * Static access to one preferences instance in the ditalix_settings file: current theme id,
 * per-theme JSON config, user image path, offscreen mode and two flags. The current preset is
 * cached in a static field and looked up again when the stored id stops matching it.
 * setCurrentTheme updates the cache, saves the id and posts a theme_changed event. The id
 * "unlicensed" is never selected, saved or loaded.
 */
package fennevio.apps.ditalix.free.utils;

import android.content.Context;

import fennevio.apps.ditalix.free.R;

import org.json.JSONObject;
import org.libsdl.app.SDLActivity;

import tiny.lib.billing.BillingHelper;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.BasePreferences;
import tiny.lib.misc.utils.Events;
import tiny.lib.misc.utils.StringUtils;

import unnamed.SettingsGroup;
import unnamed.ThemeManager;
import unnamed.ThemePreset;

public final class AppSettings extends BasePreferences
{
	/**
	 * Built once when the class is initialized, using the app context from TinyMiscApp.
	 */
	private static AppSettings instance = new AppSettings(TinyMiscApp.getAppContext());

	/**
	 * The cache is refreshed when it is empty or its id differs from the stored one; if the lookup
	 * gives null or fails the isUnavailable check, the built-in ditalix theme is looked up and
	 * returned.
	 */
	public static ThemePreset getPrefs()
	{
		if (currentTheme == null)
		{
			currentTheme = ThemeManager.findThemeByName(getCurrentThemeName());
		}
		else if (!currentTheme.getId().equals(getCurrentThemeName()))
		{
			currentTheme = ThemeManager.findThemeByName(getCurrentThemeName());
		}

		if (currentTheme != null && currentTheme.isUnavailable())
			return currentTheme;

		return ThemeManager.findThemeByName("fennevio.apps.ditalix.free.themes.ditalix");
	}

	public static boolean isCurrentTheme(String id)
	{
		return getCurrentThemeName().equals(id);
	}

	private static String getCurrentThemeName()
	{
		return instance.getString(TinyMiscApp.getString(R.string.cfg_current_theme), "fennevio.apps.ditalix.free.themes.ditalix");
	}

	public static void setCurrentTheme(String id)
	{
		// For the unlicensed id nothing happens: no cache change, no save, no event.
		if (!"unlicensed".equals(id))
		{
			currentTheme = ThemeManager.findThemeByName(id);
			instance.saveCurrentTheme(id);
			Events.getInstance().postEventNoArgs("theme_changed");
		}
	}

	/**
	 * Returns false only when stored JSON exists but parsing or applying it throws; no stored
	 * value, or the unlicensed name, counts as success and leaves the group unchanged.
	 */
	public static boolean loadThemeState(SettingsGroup theme)
	{
		boolean result = true;
		if (!"unlicensed".equals(theme.getName()))
		{
			final String value = instance.getString(theme.getName(), null);
			if (!StringUtils.isEmpty(value))
			{
				try
				{
					theme.fromJson(new JSONObject(value));
				}
				catch (Exception e)
				{
					result = false;
				}
			}
		}

		return result;
	}

	public static void saveThemeState(ThemePreset theme)
	{
		if (!"unlicensed".equals(theme.getId()))
		{
			JSONObject json = new JSONObject();
			theme.getConfig().toJson(json);
			instance.putString(theme.getId(), json.toString());
		}
	}

	private static ThemePreset currentTheme;

	protected AppSettings(Context context)
	{
		super(context);
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	private static final String cfg_user_image = "user_image";

	public static String getUserImage()
	{
		return instance.getString(cfg_user_image, null);
	}

	public static void setUserImage(String path)
	{
		instance.putString(cfg_user_image, path);
	}

	private static final String cfg_offscreen_mode = "offscreen_mode";

	public static void setOffscreenMode(boolean use)
	{
		instance.putBoolean(cfg_offscreen_mode, use);
		// Turning the mode off also sends a centered horizontal offset of 0.5 at once, the same
		// value updateOffsets sends while the mode is off.
		if (!use)
			SDLActivity.onNativeOffsetsChanged(0.5f, 0f);
	}

	public static boolean isOffscreenMode()
	{
		final boolean toReturn = instance.getBoolean(cfg_offscreen_mode, R.bool.default_offscreen_mode);
		// Reading the flag while it is off also pushes the centered offset to the native side.
		if (!toReturn)
			SDLActivity.onNativeOffsetsChanged(0.5f, 0f);
		return toReturn;
	}

	/**
	 * Stores the id under the key that getCurrentThemeName reads.
	 */
	private void saveCurrentTheme(String id)
	{
		putString(TinyMiscApp.getString(R.string.cfg_current_theme), id);
	}

	@Override
	public final String getPrefsFileName()
	{
		return "ditalix_settings";
	}

	/**
	 * Kept only in memory, so it starts as null and isSelectedPack is false until a pack is set.
	 */
	private static String selectedPack;

	public static void setSelectedPack(String packId)
	{
		selectedPack = packId;
	}

	public static boolean isSelectedPack(String packId)
	{
		return selectedPack != null && selectedPack.equals(packId);
	}

	public static boolean isPurchased(String pack)
	{
		return BillingHelper.isPurchased(pack);
	}

	private static final String OPT_PREVIEW_SCROLL = "preview_scroll";

	public static boolean isPreviewScroll()
	{
		return instance.getBoolean(OPT_PREVIEW_SCROLL, R.bool.def_false);
	}

	public static void setPreviewScroll(boolean value)
	{
		instance.putBoolean(OPT_PREVIEW_SCROLL, value);
	}

	private static final String OPT_RANDOMIZE_UNDERSTAND = "randomize_understand";

	public static boolean isRandomizeUnderstand()
	{
		return instance.getBoolean(OPT_RANDOMIZE_UNDERSTAND, R.bool.def_false);
	}

	public static void setRandomizeUnderstand(boolean value)
	{
		instance.putBoolean(OPT_RANDOMIZE_UNDERSTAND, value);
	}

}
