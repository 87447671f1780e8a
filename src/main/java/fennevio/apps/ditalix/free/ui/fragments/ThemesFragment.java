/*
 * Main theme selection screen showing the current theme, featured themes, a settings button and a
 * set-wallpaper button. Clicks either move the host WallpaperSettingsActivity to another state or
 * start an activity (live wallpaper picker or theme preview), whose results come back to
 * onActivityResult by request code. The set-wallpaper button is hidden while this app is the
 * active live wallpaper, checked on every resume and after the picker returns. A "theme_changed"
 * event, registered in onViewCreated and unregistered in onDestroyView, refreshes both previews on
 * the UI thread.
 */
package fennevio.apps.ditalix.free.ui.fragments;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fennevio.apps.ditalix.free.ui.SettingsState;
import fennevio.apps.ditalix.free.ui.ThemePreviewActivity;
import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.ui.widget.FeaturedView;
import fennevio.apps.ditalix.free.ui.widget.OnThemeClickListener;
import fennevio.apps.ditalix.free.ui.widget.ThemeIcon;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.ErrorDialog;
import fennevio.apps.ditalix.free.wallpaper.DitalixWallpaper;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.ExFragment;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;
import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.PreferenceClickListener;

import unnamed.AppLog;
import unnamed.PreferenceMeta;
import unnamed.ShowOnField;
import unnamed.ThemePack;
import unnamed.ThemePreset;

@PreferenceMeta( key="R.layout.theme_select_fragment" )
public class ThemesFragment extends ExFragment implements OnThemeClickListener, EventListener, PreferenceClickListener
{
	/**
	 * The two request codes differ so onActivityResult can tell the wallpaper picker's result from
	 * the preview's.
	 */
	private static final int REQUEST_SET_WALLPAPER = 0xFFF1;
	private static final int REQUEST_THEME_PREVIEW = 0xFFF2;

	@ShowOnField("R.id.featuredThemePreview")
	FeaturedView featuredThemePreview;

	@ShowOnField(value="R.id.moreThemesPreview", optional=true)
	private View moreThemesPreview;

	@ShowOnField("R.id.currentThemePreview")
	ThemeIcon currentThemePreview;

	@ShowOnField("R.id.settingsButton")
	private MetaPreference settingsButton;

	@ShowOnField("R.id.setWallpaperButton")
	private MetaPreference setWallpaperButton;

	public void onViewCreated( View view_, Bundle savedInstanceState_ )
	{
		super.onViewCreated( view_, savedInstanceState_ );

		currentThemePreview.setTheme( AppSettings.getPrefs() );
		currentThemePreview.setOnClickListener( this );

		// When the host already shows a themes view the settings button is hidden, though its
		// click listener is still set.
		if ( getActivity() != null && ((WallpaperSettingsActivity) getActivity()).hasThemesView() )
		{
			settingsButton.setVisibility( View.GONE );
		}
		settingsButton.setOnPreferenceClickListener( this );

		setWallpaperButton.setOnPreferenceClickListener( this );

		AppSettings.isOffscreenMode();

		featuredThemePreview.setOnThemeClickListener( this );

		Events.getInstance().registerSimple( this, "theme_changed" );
	}

	/**
	 * The preview is stopped and the listener removed before super, so no later event touches
	 * views that are being destroyed.
	 */
	public void onDestroyView()
	{
		featuredThemePreview.stop();
		Events.getInstance().unregister( this );
		super.onDestroyView();
	}

	public void onResume()
	{
		super.onResume();

		refreshWallpaperButton();
	}

	public void onActivityResult( int requestCode_, int resultCode_, Intent data_ )
	{
		if ( requestCode_ == REQUEST_SET_WALLPAPER )
		{
			refreshWallpaperButton();
		}
		else if ( requestCode_ == REQUEST_THEME_PREVIEW )
		{
			// The preview may have changed the config, so it is applied asynchronously; a failure
			// to refresh the featured view is only logged.
			AppSettings.getPrefs().getConfig().applyAsync();

			try
			{
				featuredThemePreview.scheduleRefresh();
			}
			catch ( Exception e )
			{
				AppLog.logWarnWithCause( "ThemesFragment", "onActivityResult()", e );
			}
		}
		else
		{
			super.onActivityResult(requestCode_, resultCode_, data_);
		}
	}

	private void refreshWallpaperButton()
	{
		if ( setWallpaperButton != null )
		{
			setWallpaperButton.setVisibility( isWallpaperInstalled() ? View.GONE : View.VISIBLE );
		}
	}
	/**
	 * Returns true only when the active live wallpaper belongs to this app's package; a null info
	 * means no live wallpaper is active, and any exception is logged and gives false, so the
	 * button stays visible.
	 */
	private boolean isWallpaperInstalled()
	{
		boolean rc = false;

		try
		{
			WallpaperInfo info = WallpaperManager.getInstance(getActivity()).getWallpaperInfo();

			if ( info != null && TinyMiscApp.getPackageName().equals( info.getPackageName() ) )
			{
				rc = true;
			}
		}
		catch ( Exception e )
		{
			AppLog.logErrorWithDetail( "ThemesFragment", "isWallpaperInstalled()", e );
		}

		return rc;
	}

	@Override
	public void onClick( View view_ )
	{
		// moreThemesPreview opens the theme browser; the current theme preview opens theme
		// settings unless the host already shows a themes view.
		if ( moreThemesPreview == view_ )
		{
			((WallpaperSettingsActivity) getActivity()).setState( SettingsState.ThemeBrowser );
		}
		else if ( currentThemePreview == view_ )
		{
			if ( ! ( (WallpaperSettingsActivity) getActivity()).hasThemesView() )
			{
				((WallpaperSettingsActivity) getActivity()).setState(SettingsState.ThemeSettings);
			}
		}
		else
		{
			super.onClick( view_ );
		}
	}

	@Override
	public final void onPreferenceClick( final MetaPreference pref_ )
	{
		if ( settingsButton == pref_ )
		{
			((WallpaperSettingsActivity) getActivity()).setState( SettingsState.ThemeSettings );
		}
		else if ( setWallpaperButton == pref_ )
		{
			try
			{
				// First asks the system to switch directly to this app's wallpaper service; if
				// starting that fails, the generic live wallpaper chooser is tried, and if that
				// fails as well an error dialog is shown.
				Intent intent = new Intent();
				intent.setAction( "android.service.wallpaper.CHANGE_LIVE_WALLPAPER" );

				intent.putExtra
				(
					"android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
					new ComponentName( TinyMiscApp.getAppPackage(), DitalixWallpaper.class )
				);

				startActivityForResult( intent, REQUEST_SET_WALLPAPER );
			}
			catch ( Exception e )
			{
				try
				{
					Intent intent = new Intent();
					intent.setAction( "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER" );
					startActivityForResult( intent, REQUEST_SET_WALLPAPER );
				}
				catch ( Exception e2 )
				{
					ErrorDialog.showError( "Ditalix cannot be set without a live wallpaper picker installed!" );
				}
			}
		}
	}


	@Override
	public final void onThemeClick( final ThemePreset theme_ )
	{
		// Usable themes are applied and committed at once; locked packs start a purchase; other
		// themes open a preview.
		if ( theme_.isUnavailable() )
		{
			// A pack is never a current theme.
			if ( ! ( theme_ instanceof ThemePack ) )
			{
				// The new theme is stored and its config applied before reflectSettings, so the
				// host redraws with the committed settings.
				AppSettings.setCurrentTheme( theme_.getId() );
				AppSettings.getPrefs().getConfig().apply();
				((WallpaperSettingsActivity) getActivity()).reflectSettings();
			}
		}
		else if ( theme_ instanceof ThemePack )
		{
			WallpaperSettingsActivity.purchaseTheme( theme_ );
		}
		else
		{
			startActivityForResult( ThemePreviewActivity.createIntent( theme_ ), REQUEST_THEME_PREVIEW );
		}
	}

	/**
	 * The name check runs inside the posted runnable, so other events only cost one post to the UI
	 * thread.
	 */
	@Override
	public void onEvent(final String event_, final Object... args_)
	{
		TinyMiscApp.runOnUiThread
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					if ( "theme_changed".equals( event_ ) )
					{
						currentThemePreview.setTheme(AppSettings.getPrefs());
						featuredThemePreview.scheduleRefresh();
					}
				}
			}
		);
	}
}
