/*
 * Theme list screen whose click handler commits an unavailable theme as current and returns the
 * host to ThemeSelect, or asks the host to purchase and select an available one.
 */
package fennevio.apps.ditalix.free.ui.fragments;

import android.os.Bundle;
import android.view.View;

import fennevio.apps.ditalix.free.ui.SettingsState;
import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.ui.widget.OnThemeClickListener;
import fennevio.apps.ditalix.free.utils.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tiny.lib.misc.app.ExFragment;

import unnamed.PreferenceMeta;
import unnamed.ThemeManager;
import unnamed.ThemePreset;

@PreferenceMeta( key = "R.layout.themes_list" )
public class ThemesListFragment extends ExFragment implements OnThemeClickListener
{
	@Override
	public void onViewCreated( View view_, Bundle savedInstanceState_ )
	{
		super.onViewCreated( view_, savedInstanceState_ );
		
		Collections.sort( new ArrayList< ThemePreset >( ThemeManager.getThemes() ), themeOrder );
	}
	
	/**
	 * Orders available themes before unavailable ones and sorts by name within each group;
	 * example: available "Beta", unavailable "Alpha" and available "Ash" sort as Ash, Beta, Alpha.
	 * String.compareTo is case-sensitive, so uppercase names sort before lowercase ones.
	 */
	public static final Comparator< ThemePreset > themeOrder = new Comparator< ThemePreset >()
	{
		public int compare( ThemePreset theme1_, ThemePreset theme2_ )
		{
			if ( ( theme1_.isUnavailable() && theme2_.isUnavailable() ) || ( !theme1_.isUnavailable() && !theme2_.isUnavailable() ) )
			{
				return theme1_.getName().compareTo( theme2_.getName() );
			}
			
			return theme1_.isUnavailable() ? 1 : -1;
		}
	};

	@Override
	public final void onThemeClick( final ThemePreset theme_ )
	{
		if ( theme_.isUnavailable() )
		{
			// The config is applied right after the theme id is stored and before the state
			// change, so the ThemeSelect screen shows the new theme.
			AppSettings.setCurrentTheme( theme_.getId() );
			AppSettings.getPrefs().getConfig().apply();
			((WallpaperSettingsActivity) getActivity()).setState( SettingsState.ThemeSelect );
		}
		else
		{
			((WallpaperSettingsActivity) getActivity()).purchaseAndSelectTheme( theme_ );
		}
	}
}
