/*
 * Hosts the wallpaper preview and its settings panes, and moves between them through setState.
 * setState works on two layouts: one with a separate themes pane (hasThemesView), and one where a
 * single settings area holds one fragment at a time. currentState drives the back button, and
 * lastState holds the state that FullScreen or the shop returns to. Events registered in onCreate
 * run as WallpaperEventTask, a picked image is copied into cacheDir by WallpaperImageSaver, and
 * static helpers route purchases through one shared billing observer.
 */
package fennevio.apps.ditalix.free.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.base.AdsEnabledActivity;
import fennevio.apps.ditalix.free.ui.fragments.ThemeSettingsFragment;
import fennevio.apps.ditalix.free.ui.fragments.ThemesFragment;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.BillingObserver;
import fennevio.apps.ditalix.free.utils.GLEngine;

import tiny.lib.billing.BillingHelper;
import tiny.lib.billing.IBillingObserver;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.ActivityStack;
import tiny.lib.misc.app.Dialogs;
import tiny.lib.misc.app.ExFragment;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;

import unnamed.AppLog;
import unnamed.ShowOnField;
import unnamed.UserImagePreference;
import unnamed.PreferenceMeta;
import unnamed.ThemePreset;

@PreferenceMeta ( key = "R.layout.wallpaper_settings_activity" )
public class WallpaperSettingsActivity extends AdsEnabledActivity implements EventListener
{
	// Set in onCreate; WallpaperImageSaver writes its copy here, so the path only exists once an
	// instance has been created.
	public static String cacheDir;

	// Shared by every instance and by the static helpers; ensureBillingObserver replaces it when
	// needed.
	private static IBillingObserver billingObserver;

	public static void checkBilling ()
	{
		ensureBillingObserver();
		BillingHelper.checkBillingSupported();
	}

	private static void ensureBillingObserver ()
	{
		// Rebuilt when there is none or its buy page activity is gone. The old observer is
		// unregistered first, and the new one is bound to the activity currently on top.
		if ( billingObserver == null || billingObserver.getBuyPageBaseActivity() == null )
		{
			if ( billingObserver != null )
				BillingHelper.unregisterObserver( billingObserver );
			billingObserver = new BillingObserver( ActivityStack.getCurrent() );
			BillingHelper.registerObserver( billingObserver );
		}
	}

	public static void purchaseProduct ( final String productId )
	{
		ensureBillingObserver();
		BillingHelper.requestPurchase( productId );
	}

	public static void purchaseTheme ( ThemePreset themePreset )
	{
		if ( themePreset != null )
		{
			// The theme id doubles as the billing product id.
			final String packName = themePreset.getId();

			ensureBillingObserver();
			BillingHelper.requestPurchase( packName );
		}
	}

	public static void refreshAds ()
	{
		if ( billingObserver != null )
		{
			// Copied out before the field is cleared, so the next purchase or billing check builds
			// a fresh observer.
			IBillingObserver obs = billingObserver;
			billingObserver = null;
			BillingHelper.unregisterObserver( obs );
		}
	}

	@ShowOnField( value = "R.id.themesView" )
	private ViewGroup themesView;

	@ShowOnField( value = "R.id.settingsView" )
	private ViewGroup settingsView;

	@ShowOnField( value = "R.id.setupContainer" )
	private ViewGroup setupContainer;

	@ShowOnField( value = "R.id.previewView" )
	WSurfaceView surfaceView;

	@ShowOnField( value = "R.id.fullScreenBtn" )
	private Button fullScreenBtn;

	@ShowOnField( value = "R.id.resetShapesBtn" )
	private Button resetShapesBtn;

	@ShowOnField( value = "R.id.shareBtn" )
	private Button shareBtn;

	@ShowOnField( value = "R.id.stressTest1" )
	private Button stressTest1;

	@ShowOnField( value = "R.id.stressTest2" )
	private Button stressTest2;

	@ShowOnField( value = "R.id.stressTest3" )
	private Button stressTest3;

	@ShowOnField( value = "R.id.stressKill" )
	private Button stressKill;

	@ShowOnField( value = "R.id.memSizeText" )
	private TextView memSizeText;

	// currentState is what the back button acts on; lastState is the state to return to after
	// FullScreen or the shop.
	private SettingsState lastState, currentState;

	public final void purchaseAndSelectTheme ( ThemePreset themePreset )
	{
		if ( themePreset != null )
		{
			final String packName = themePreset.getId();

			ensureBillingObserver();
			BillingHelper.requestPurchase( packName );
			// Shows the theme list and records the pack as selected, so the theme_purchased
			// handler in WallpaperEventTask makes it the current theme once the purchase is
			// reported.
			setState( SettingsState.ThemeSelect );

			AppSettings.setSelectedPack( themePreset.getId() );
		}
	}

	public final void updateScrollEnabled ()
	{
		surfaceView.setScrollEnabled( AppSettings.isPreviewScroll() );
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		updateScrollEnabled();
		// The config is reloaded before setState builds the first fragments.
		AppSettings.getPrefs().getConfig().reloadAll();
		setState( SettingsState.ThemeSelect );
		cacheDir = getBaseContext().getCacheDir().getAbsolutePath();
		Events.getInstance().register( this, "theme_changed", "theme_purchased", "purchases_changed" );
		Events.getInstance().register( this, "apply_props_start", "apply_props_done" );

		ensureBillingObserver();
		BillingHelper.checkBillingSupported();

		// setState above leaves currentState at ThemeSelect, so the button starts with the full
		// screen label.
		fullScreenBtn.setText( ( currentState == SettingsState.FullScreen ) ? getString( R.string.preview ) : getString( R.string.full_screen ) );
	}

	public ProgressDialog progressDialog;

	@Override
	protected void onPause ()
	{
		surfaceView.updateVisibility( false );
		super.onPause();
	}

	@Override
	protected void onResume ()
	{
		surfaceView.updateVisibility( true );
		super.onResume();
	}

	public final boolean hasThemesView() { return themesView != null; }

	@Override
	protected void onStop ()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy ()
	{
		// Releases what this activity registered: its preview target in the GL engine, the shared
		// billing observer and the event subscriptions.
		GLEngine.getInstance().removeTarget( surfaceView );

		IBillingObserver obs = billingObserver;
		billingObserver = null;
		BillingHelper.unregisterObserver( obs );
		Events.getInstance().unregister( this );

		super.onDestroy();
	}

	@Override
	protected void onStart ()
	{
		super.onStart();
	}

	public final void setState ( SettingsState state )
	{
		// Single-area layout: setupContainer may be absent, and in that case FullScreen toggles
		// settingsView instead.
		if ( !hasThemesView() )
		{
			switch ( state )
			{
			// FullScreen is a toggle and returns before lastState is touched: hiding sets
			// currentState to FullScreen, and showing again restores lastState. For example,
			// starting from ThemeSettings, two presses go to FullScreen and then back to
			// ThemeSettings.
			case FullScreen:
				if ( setupContainer != null )
				{
					if ( setupContainer.getVisibility() == View.VISIBLE )
					{
						setupContainer.setVisibility( View.GONE );
						currentState = state;
					}
					else
					{
						setupContainer.setVisibility( View.VISIBLE );
						currentState = lastState;
					}
				}
				else
				{
					if ( settingsView.getVisibility() == View.VISIBLE )
					{
						settingsView.setVisibility( View.GONE );
						currentState = state;
					}
					else
					{
						settingsView.setVisibility( View.VISIBLE );
						currentState = lastState;
					}
				}
				return;
			case ThemeBrowser:
				// The shop is a separate activity, so state falls back to lastState and both state
				// fields keep their previous value.
				startActivity( ThemesShopActivity.createIntent() );
				state = lastState;
				break;
			case ThemeSelect:
				showFragment( new ThemesFragment() );
				break;
			case ThemeSettings:
				showFragment( new ThemeSettingsFragment() );
				break;
			}
			lastState = state;
		}
		else
		{
			// Layout with a separate themes pane
			switch ( state )
			{
			case FullScreen:
				if ( setupContainer.getVisibility() == View.VISIBLE )
				{
					setupContainer.setVisibility( View.GONE );
					currentState = state;
				}
				else
				{
					setupContainer.setVisibility( View.VISIBLE );
					currentState = lastState;
				}
				return;
			case ThemeBrowser:
				startActivity( ThemesShopActivity.createIntent() );
				state = lastState;
				break;
			case ThemeSelect:
				// Both panes are rebuilt for either state, so ThemeSelect and ThemeSettings differ
				// here only in the state recorded.
				showFragments( new ThemesFragment(), new ThemeSettingsFragment() );
				break;
			case ThemeSettings:
				showFragments( new ThemesFragment(), new ThemeSettingsFragment() );
				break;
			}
			lastState = state;
		}
		currentState = state;
	}

	@Override
	public void onBackPressed ()
	{
		// ThemeSelect leaves the activity, and ThemeSettings steps back to the theme list.
		// FullScreen passes itself to setState, which toggles the panes back to lastState.
		// ThemeBrowser does nothing.
		switch ( currentState )
		{

		case ThemeBrowser:
			break;
		case ThemeSelect:
			super.onBackPressed();
			return;
		case ThemeSettings:
			setState( SettingsState.ThemeSelect );
			break;
		case FullScreen:
			setState( currentState );
			fullScreenBtn.setText( getString( R.string.full_screen ) );
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent imageReturnedIntent )
	{
		super.onActivityResult( requestCode, resultCode, imageReturnedIntent );

		// 65281: custom image request
		if ( requestCode == 65281 && resultCode == Activity.RESULT_CANCELED )
		{
			( ( UserImagePreference ) AppSettings.getPrefs().getConfig().findItem( "user_image" ) ).refresh();
		}
		else if ( requestCode == 65281 && resultCode == Activity.RESULT_OK && imageReturnedIntent != null )
		{
			// WallpaperImageSaver copies the picked image into cacheDir and then selects it in the
			// user image preference, running under a loading dialog.
			Dialogs.showLoading( new WallpaperImageSaver( this, imageReturnedIntent.getData() ) );
		}

	}

	private void showFragment ( Fragment fragment )
	{
		// With a themes pane, the fragment goes into themesView and the settings area is hidden.
		// Otherwise any fragment held in themesBrowser is removed, and the fragment replaces the
		// settings area.
		if ( hasThemesView() )
		{
			if ( setupContainer.getVisibility() != View.VISIBLE )
			{
				setupContainer.setVisibility( View.VISIBLE );
			}
			getSupportFragmentManager().beginTransaction().replace( R.id.themesView, fragment ).setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE ).commit();
			settingsView.setVisibility( View.GONE );
		}
		else
		{
			if ( settingsView.getVisibility() != View.VISIBLE )
			{
				settingsView.setVisibility( View.VISIBLE );
			}
			if ( getSupportFragmentManager().findFragmentById( R.id.themesBrowser ) != null )
			{
				getSupportFragmentManager().beginTransaction().remove( ( getSupportFragmentManager().findFragmentById( R.id.themesBrowser ) ) ).setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE ).commit();
			}
			getSupportFragmentManager().beginTransaction().replace( R.id.settingsView, fragment ).setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE ).commit();

		}
	}

	private void showFragments ( ExFragment themesFragment, ExFragment settingsFragment )
	{
		if ( setupContainer.getVisibility() != View.VISIBLE )
		{
			setupContainer.setVisibility( View.VISIBLE );
		}
		if ( settingsView.getVisibility() != View.VISIBLE )
		{
			settingsView.setVisibility( View.VISIBLE );
		}
		getSupportFragmentManager().beginTransaction().replace( R.id.themesView, themesFragment ).setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE ).commit();
		getSupportFragmentManager().beginTransaction().replace( R.id.settingsView, settingsFragment ).setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE ).commit();
	}

	@Override
	public void onClick ( View v )
	{
		if ( fullScreenBtn == v )
		{
			setState( SettingsState.FullScreen );
			// The label names what the next press does: preview while fullscreen, full screen
			// otherwise.
			fullScreenBtn.setText( ( currentState == SettingsState.FullScreen ) ? getString( R.string.preview ) : getString( R.string.full_screen ) );
		}
		else if ( shareBtn != v )
		{
			super.onClick( v );
		}
	}

	public final void reflectSettings ()
	{
		try
		{
			// Only the two-pane layout rebuilds the settings pane. A failed commit, such as one
			// made after state was saved, is logged instead of thrown.
			if ( hasThemesView() )
			{
				getSupportFragmentManager().beginTransaction().replace( R.id.settingsView, new ThemeSettingsFragment() ).setTransition( FragmentTransaction.TRANSIT_FRAGMENT_FADE ).commit();
			}
		}
		catch ( Exception e )
		{
			AppLog.logWarnWithCause( "WallpaperSettingsActivity", "reflectSettings()", e );
		}
	}

	@Override
	public void onEvent ( String eventType, Object... params )
	{
		// Handling is deferred: each event becomes a WallpaperEventTask posted through TinyMiscApp
		// with this activity, its type and its arguments.
		TinyMiscApp.post( new WallpaperEventTask( this, eventType, params ));
	}


}
