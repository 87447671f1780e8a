/*
 * Builds the theme settings screen by filling themePrefs with the preferences of the current
 * theme's config, and rebuilds that group on every "theme_changed" event. Two performance
 * checkboxes are bound to app settings in inverted form: each box shows the negation of its stored
 * flag, and apply writes the negation back, so the checked state and the stored value are always
 * opposites. A change to the preview scroll box is also pushed to the hosting activity so
 * scrolling updates at once.
 */
package fennevio.apps.ditalix.free.ui.fragments;

import android.os.Bundle;
import android.view.View;

import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.ExFragment;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaCheckBoxPreference;
import tiny.lib.ui.preference.meta.MetaGroupPreference;
import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.MetaPreferenceGroup;
import tiny.lib.ui.preference.meta.PreferenceApplier;

import unnamed.PreferenceMeta;
import unnamed.ShowOnField;

@PreferenceMeta( key = "R.layout.theme_settings_fragment")
public class ThemeSettingsFragment extends ExFragment implements EventListener, PreferenceApplier
{
	@ShowOnField( "R.id.themePrefs" )
	MetaPreferenceGroup 		themePrefs;

	@ShowOnField( "R.id.prefPerformance" )
	private MetaGroupPreference 		prefPerformance;

	@ShowOnField( "R.id.prefPreviewScroll" )
	private MetaCheckBoxPreference 		prefPreviewScroll;
	
	@ShowOnField( "R.id.prefPerformanceOffsets" )
	private MetaCheckBoxPreference 		prefPerformanceOffsets;
	
	@Override
	public void onViewCreated( final View view_, final Bundle savedInstanceState_ )
	{
		super.onViewCreated( view_, savedInstanceState_ );

		// The current theme's config adds its own preference entries into the group, so what
		// appears here depends on the selected theme.
		AppSettings.getPrefs().getConfig().addPreferencesTo( themePrefs );

		// Registered here so onEvent can rebuild the group when another screen changes the theme.
		Events.getInstance().registerSimple( this, "theme_changed" );
		
		// Offset scrolling
		
		prefPerformanceOffsets.setChecked( ! AppSettings.isOffscreenMode() );
		prefPerformanceOffsets.setOnPreferenceChangedListener( this );

		// Same inversion as the offsets box: a stored preview scroll of false shows as checked.
		prefPreviewScroll.setChecked( ! AppSettings.isPreviewScroll() );
		prefPreviewScroll.setOnPreferenceChangedListener( this );
	}

	@Override
	public void onEvent( String eventName_, Object... args_ )
	{
		if ( "theme_changed".equals( eventName_ ) )
		{
			// The rebuild is posted to the UI thread because the preference views must be changed
			// there, whatever thread delivered the event.
			TinyMiscApp.runOnUiThread
			(
				new Runnable()
				{
					@Override
					public void run()
					{
						// Clearing first keeps the previous theme's entries from staying next to
						// the new ones.
						themePrefs.removeAllPreferences();
						AppSettings.getPrefs().getConfig().addPreferencesTo( themePrefs );
					}
				}
			);
		}
	}

	/**
	 * Called for both bound checkboxes; the identity comparisons pick which setting to write, and
	 * any other preference is ignored.
	 */
	@Override
	public final void apply( final MetaPreference pref_ )
	{
		if ( prefPerformanceOffsets == pref_ )
		{
			// Example: the box becomes checked, so offscreen mode is stored as false.
			AppSettings.setOffscreenMode( ! prefPerformanceOffsets.isChecked() );
		}
		else if ( prefPreviewScroll == pref_ )
		{
			AppSettings.setPreviewScroll( ! prefPreviewScroll.isChecked() );
			// The setting is already stored at this point; if the host is not a
			// WallpaperSettingsActivity, or the fragment is detached, the exception is dropped and
			// only the live scroll update is skipped.
			try
			{
				((WallpaperSettingsActivity) getActivity()).updateScrollEnabled();
			}
			catch ( Exception e )
			{
				// dropped any error that may pop up here.
			}
		}
	}	
}
