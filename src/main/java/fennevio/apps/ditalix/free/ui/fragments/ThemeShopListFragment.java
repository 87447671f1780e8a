/*
 * Shows the theme shop as a list with three tabs: tabs 0 and 1 show groups of themes loaded by
 * ThemeShopLoadTask, and tab 2 shows theme packs sorted here. Both paths build mAdapter inside a
 * posted runnable and then call showList, which attaches it on the UI thread and registers for
 * "theme_purchased" so a purchase reloads the tab. ItemRenderer binds each row with the current
 * marker, sale badges, prices and a grayscale icon for unavailable packs. A click applies,
 * previews or purchases the item depending on its availability and whether it is a pack.
 */
package fennevio.apps.ditalix.free.ui.fragments;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.ThemePreviewActivity;
import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.BitmapCache;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ExListFragment;
import tiny.lib.misc.app.ViewInflater;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;
import tiny.lib.misc.utils.HandlerFactory;

import unnamed.PreferenceMeta;
import unnamed.ShowOnField;
import unnamed.ThemeManager;
import unnamed.ThemePack;
import unnamed.ThemePreset;
import unnamed.TrackedList;
import unnamed.AbstractItemRenderer;

@PreferenceMeta( key="R.layout.new_themes_list" )
public class ThemeShopListFragment extends ExListFragment implements EventListener
{
	/**
	 * Request code that lets onActivityResult tell the preview's result apart from other results.
	 */
	private static final int REQUEST_PREVIEW = 0xFF02;

	/**
	 * Written by the posted loaders (showPacks and ThemeShopLoadTask) and read by showList and
	 * onListItemClick; it stays null until the first load has run.
	 */
	ExArrayAdapter<? extends ThemePreset> mAdapter;
	
	public ThemeShopListFragment( Bundle args )
	{
		super( args );
	}
	
	public ThemeShopListFragment()
	{
		super();
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
        super.onViewCreated( view, savedInstanceState );
	}
	
	/**
	 * Tab values other than 0, 1 and 2 load nothing and leave the current list in place.
	 */
	public void showTab( final int tab_ )
	{
		if ( 1 == tab_ )
		{
			showThemes( 1 );
		}
		else if ( 0 == tab_ )
		{
			showThemes( 0 );
		}
		else if ( 2 == tab_ )
		{
			showPacks();
		}
	}

	private void showPacks() 
	{
		HandlerFactory.post( new Runnable() 
		{
			@Override
			public void run()
			{
				TrackedList< ThemePreset > packs = ( TrackedList ) ThemeManager.getPacks();
				
				// Unavailable packs go last, and within each availability group legacy packs come
				// first; example: available legacy A, unavailable C and available non-legacy B
				// sort as A, B, C. Ties return 0, and Collections.sort is stable, so tied packs
				// keep the order getPacks gave them.
				Collections.sort( packs, new Comparator< ThemePreset >()
				{
					@Override
					public int compare(ThemePreset lhs, ThemePreset rhs)
					{
						int rc = 0;
						
						if ( lhs.isUnavailable() && ! rhs.isUnavailable() )
						{
							rc = 1;
						}
						else if ( ! lhs.isUnavailable() && rhs.isUnavailable() )
						{
							rc = -1;
						}
						else if ( lhs.isLegacy() && ! rhs.isLegacy() )
						{
							rc = -1;
						}
						else if ( ! lhs.isLegacy() && rhs.isLegacy() )
						{
							rc = 1;
						}
						
						return rc;
					}
				});

				// A new adapter is built on each load, so a reload after a purchase replaces the
				// old rows entirely.
				mAdapter = new ExArrayAdapter< ThemePreset >( getActivity(), packs, new ItemRenderer< ThemePreset >( ) );
				
				showList();
			}
		});
	}

	private void showThemes( final int tab_ ) 
	{
		HandlerFactory.post( new ThemeShopLoadTask( this, tab_ ) );
	}
	
	/**
	 * Posting to the UI thread lets loaders call this from the handler's thread; the catch covers
	 * a list view that is gone because the fragment's view was destroyed first.
	 */
	public void showList()
	{
		TinyMiscApp.runOnUiThread( new Runnable() 
		{
			@Override
			public void run()
			{
				try
				{
					getListView().setAdapter( mAdapter );
					
					// Registration happens only after a list has been attached, so purchase events
					// before the first load cause no reload.
					Events.getInstance().registerSimple( ThemeShopListFragment.this, "theme_purchased" );
				}
				catch ( Exception e )
				{
					// the list view may already be gone
				}
			}
		});
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState )
	{
		super.onActivityCreated(savedInstanceState);

		// The tab comes from the fragment arguments, and tab 1 is used when "shop_show_type" is
		// missing.
		showTab( getArguments().getInt( "shop_show_type", 1 ) );
	}
	
	/**
	 * Renders a ThemePreset row; one instance holds the grayscale filter and the two pack ids used
	 * for special pricing, and reuses them for every row it binds.
	 */
	static final class ItemRenderer< T extends ThemePreset > extends AbstractItemRenderer
	{
		@PreferenceMeta( key="R.layout.theme_list_item" )
		static class ViewHolder extends tiny.lib.misc.app.ViewHolder
		{
			public ViewHolder( ViewInflater inflater_, ViewGroup parent_ ) 
			{
				super( inflater_, parent_ );
				
				// The flag is ORed in so the view's other paint flags are kept and the old price
				// shows struck through.
				savings_before.setPaintFlags( savings_before.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
			}
			
			@ShowOnField("R.id.image")
			ImageView image;
			
			@ShowOnField("R.id.title")
			TextView title;

			@ShowOnField("R.id.description")
			TextView description;

			@ShowOnField("R.id.status")
			TextView status;

			@ShowOnField("R.id.newBand")
			ImageView newBand;

			@ShowOnField("R.id.savings")
			TextView savings;

			@ShowOnField("R.id.savings_before")
			TextView savings_before;
		}
		
		// Grayscale filter
		
		private final ColorMatrixColorFilter grayFilter;
		
		/**
		 * Resource strings holding managed item ids, compared with preset ids during binding.
		 */
		private final String ultimatePackId = TinyMiscApp.getString( R.string.managed_item_pack_ultimate_1 );
		private final String stepsPackId = TinyMiscApp.getString( R.string.managed_item_pack_steps );
		
		public ItemRenderer()
		{
			// A saturation of 0 turns the matrix into a grayscale filter, built once and shared by
			// every unavailable pack row.
			ColorMatrix matrix = new ColorMatrix();
			matrix.setSaturation( 0 );
			grayFilter = new ColorMatrixColorFilter( matrix );
		}

		@Override
		public final View createView( ViewInflater inflater_, ViewGroup parent_ )
		{
			return new ViewHolder( inflater_, parent_ ).itemView;
		}

		@Override
		public final void bindView( Object object_, int position_, View view_ )
		{
			ThemePreset preset = (ThemePreset) object_;
			// Row views are reused, so most visibility, filter and typeface settings below are set
			// for each row rather than left from a previous one.
			ViewHolder holder = (ViewHolder) ViewHolder.getHolder( view_ );
			
			holder.image.setImageDrawable( BitmapCache.getInstance().get( preset.getIconResId() ) );

			String name = preset.getName();

			// The selected theme's title gets a suffix, e.g. "Aurora" becomes "Aurora (…)" with
			// the R.string.current text inside the parentheses.
			if ( preset.getId().equals(AppSettings.getPrefs().getId() ) )
			{
				name = String.format( Locale.getDefault(), "%s (%s)", name, TinyMiscApp.getString( R.string.current ) );
			}
			
			boolean unavailable = preset.isUnavailable();
			boolean isLegacy = preset.isLegacy();
			
			holder.title.setText( name );
			holder.description.setText( preset.getDescription() );
			
			// The pack price map is keyed by preset id and its value is used as a percentage: 40
			// gives "-40%", because %% prints a literal percent sign.
			Integer savingsPercent = (Integer) ThemeManager.getPackPrices().get( preset.getId() ); 
			
			if ( savingsPercent != null && ! unavailable )
			{
				holder.savings.setText( String.format( "-%s%%", savingsPercent ) );
				holder.savings.setVisibility( View.VISIBLE );
			}
			else
			{
				// Without a savings value, or for an unavailable item, both the badge and the old
				// price are hidden.
				holder.savings.setVisibility( View.GONE );
				holder.savings_before.setVisibility( View.GONE );
			}

			if ( preset instanceof ThemePack )
			{
				holder.newBand.setVisibility( isLegacy && ! unavailable ? View.VISIBLE : View.GONE );
				holder.savings_before.setVisibility( View.GONE );
				// For packs the struck-through old price shows only when the pack is legacy and
				// available.
				holder.savings_before.setVisibility( isLegacy && ! unavailable ? View.VISIBLE : View.GONE );
				
				// For the ultimate pack in legacy state, fixed price texts replace the percentage
				// badge and the band gets the sale image.
				if ( preset.getId().equals( ultimatePackId ) && isLegacy )
				{
					holder.newBand.setImageDrawable( BitmapCache.getInstance().get( R.drawable.ic_sale_band ) );				
					holder.savings.setText( "$2.99" );
					holder.savings_before.setText( "$6.99" );
					holder.savings_before.setVisibility( unavailable ? View.GONE : View.VISIBLE );
				}
				
				// Unavailable packs show the status line, a plain title and a grayscale icon;
				// available packs show a bold title and no filter.
				holder.status.setVisibility( unavailable ? View.VISIBLE : View.GONE );
				holder.title.setTypeface( unavailable ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD );
				
				if ( unavailable )
				{
					holder.image.setColorFilter( grayFilter );
				}
				else
				{
					holder.image.setColorFilter( null );
				}
			}
			else
			{
				// For single themes the band depends only on the legacy flag, not on availability,
				// and no grayscale is applied.
				holder.newBand.setVisibility( isLegacy ? View.VISIBLE : View.GONE );
				
				holder.image.setColorFilter( null );
				holder.title.setTypeface( Typeface.DEFAULT_BOLD );
				
				holder.savings_before.setVisibility( View.GONE );
			}
		}
	}

	@Override
	public void onEvent( String eventName_, Object... args_ )
	{
		// A purchase moves items between the tabs, so a tab that is still shown is loaded again.
		if ( isAdded() )
		{
			// The event name is not checked because only "theme_purchased" is registered here;
			// isAdded keeps a detached fragment from reading its arguments or reloading.
			showTab( getArguments().getInt( "shop_show_type", 1 ) );
		}
	}

	/**
	 * An unavailable single theme becomes current and the activity closes; an unavailable pack
	 * does nothing; an available theme opens a preview; an available pack starts a purchase.
	 */
	@Override
	public void onListItemClick( ListView listView_, View view_, int position_, long id_ )
	{
		ThemePreset item = (ThemePreset) mAdapter.getItem( position_ );
		
		if ( item.isUnavailable() )
		{
			if (!( item instanceof ThemePack ) )
			{
				AppSettings.setCurrentTheme( item.getId() );
				
				// The config is applied after the theme id is stored, so the new theme's settings
				// are committed before the activity finishes.
				AppSettings.getPrefs().getConfig().apply();
				
				getActivity().finish();
			}
		}
		else
		{
			if ( ! ( item instanceof ThemePack ) )
			{
				showPreview( item );
			}
			else
			{
				WallpaperSettingsActivity.purchaseTheme( item );
			}
		}
	}

	private void showPreview( ThemePreset theme_ )
	{
		startActivityForResult( ThemePreviewActivity.createIntent( theme_ ), REQUEST_PREVIEW );
	}
	
	@Override
	public void onActivityResult( int requestCode_, int resultCode_, Intent data_ )
	{
		// Any preview result, whatever its result code, applies the current config asynchronously,
		// since the preview may have changed it.
		if ( requestCode_ == REQUEST_PREVIEW )
		{
			AppSettings.getPrefs().getConfig().applyAsync();
		}
		else
		{
			super.onActivityResult( requestCode_, resultCode_, data_ );
		}
	}
}
