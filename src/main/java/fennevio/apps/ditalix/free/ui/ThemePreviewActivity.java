/*
 * Shows one theme in a non-scrolling preview with its name and a buy button, and finishes when it
 * stops. The theme id arrives as the "theme_id" extra built by createIntent. The theme's config is
 * applied asynchronously so the preview draws it, and onStop dismisses that config again.
 */
package fennevio.apps.ditalix.free.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import fennevio.apps.ditalix.free.ui.base.AdsEnabledActivity;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.utils.AppSettings;

import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.StringUtils;

import unnamed.ShowOnField;
import unnamed.ThemeManager;
import unnamed.PreferenceMeta;
import unnamed.ThemePreset;

@PreferenceMeta ( key = "R.layout.theme_preview_activity" )
public class ThemePreviewActivity extends AdsEnabledActivity
{
	public static Intent createIntent ( ThemePreset themePreset )
	{
		return IntentUtils.createIntent( ThemePreviewActivity.class ).putExtra( "theme_id", themePreset.getId() );
	}

	@ShowOnField ( "R.id.previewView" )
	private WSurfaceView previewView;

	@ShowOnField ( value = "R.id.buyButton" )
	private Button buyButton;

	@ShowOnField ( value = "R.id.themeName", optional = true )
	private TextView themeName;

	private ThemePreset theme;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Any exit reports cancelled, since nothing here sets another result.
		setResult( Activity.RESULT_CANCELED );

		previewView.setScrollEnabled( false );

		// Saved state is read first, and the launch intent's extras are used only when there is
		// none.
		Bundle extras = savedInstanceState;
		if ( extras == null )
			extras = getIntent().getExtras();

		if ( extras != null )
		{
			String themeId = extras.getString( "theme_id" );
			if ( StringUtils.isNotEmpty( themeId ) )
			{
				theme = ThemeManager.findThemeByName( themeId );
				if ( theme != null )
				{
					themeName.setText( theme.getName() );
					theme.getConfig().applyAsync();
				}
				// Returns whenever the id is non-empty, even if no theme matched, so only a
				// missing or empty id finishes the activity.
				return;
			}
		}

		finish();
	}

	@Override
	protected void onStop ()
	{
		AppSettings.getPrefs().getConfig().dismiss();
		super.onStop();
		// Finishing on every stop means that leaving the screen ends the preview instead of
		// keeping it in the back stack.
		finish();
	}

	@Override
	public void onClick ( View view )
	{
		// Both the buy button and the name start a purchase; purchaseTheme ignores a null theme.
		if ( buyButton == view || themeName == view )
			WallpaperSettingsActivity.purchaseTheme( theme );
		else
			super.onClick( view );
	}
}
