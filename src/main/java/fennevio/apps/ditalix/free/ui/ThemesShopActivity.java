/*
 * Builds the theme shop as three swipeable tabs under a styled header. Each tab is backed by a
 * ThemeShopListFragment that is told what to list through its "shop_show_type" argument. Tabs
 * follow the order of the addFragment calls, so they read my themes (type 1), store (type 0) and
 * packs (type 2), which is not the numeric type order.
 */
package fennevio.apps.ditalix.free.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.base.AdsEnabledActivity;
import fennevio.apps.ditalix.free.ui.fragments.ThemeShopListFragment;

import tiny.lib.misc.app.TabPagerAdapter;
import tiny.lib.misc.app.view.ViewPagerHeader;
import tiny.lib.misc.utils.IntentUtils;

import unnamed.BundleBuilder;
import unnamed.ShowOnField;
import unnamed.PreferenceMeta;

@PreferenceMeta ( key = "R.layout.themes_shop_fragment" )
public class ThemesShopActivity extends AdsEnabledActivity
{

	public static Intent createIntent ()
	{
		return IntentUtils.createIntent( ThemesShopActivity.class );
	}

	private ThemeShopListFragment myThemesFragment;
	private ThemeShopListFragment storeFragment;
	private ThemeShopListFragment packsFragment;

	@ShowOnField ( "R.id.pagerHeader" )
	private ViewPagerHeader pagerHeader;

	@ShowOnField ( "R.id.viewPager" )
	private ViewPager viewPager;

	private TabPagerAdapter pagerAdapter;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// The header is styled before the adapter is given it along with the pager.
		pagerHeader.setBackgroundColor( 0xff202020 );
		pagerHeader.setActiveTextColor( 0xffcccccc );
		pagerHeader.setInActiveTextColor( 0xff666666 );
		pagerHeader.setTopShadowVisible( false );
		pagerHeader.setTabColor( 0xff444444 );

		// The adapter receives both the pager and the header, and each addFragment below passes a
		// fragment together with its tab title.
		pagerAdapter = new TabPagerAdapter( this, viewPager, pagerHeader );

		// A fragment is created only if none is held yet, and each one carries its own show type.
		if ( myThemesFragment == null )
			myThemesFragment = new ThemeShopListFragment( BundleBuilder.create().putInt( "shop_show_type", 1 ).build() );
		pagerAdapter.addFragment( myThemesFragment, getString( R.string.my_themes_tab ) );

		if ( storeFragment == null )
			storeFragment = new ThemeShopListFragment( BundleBuilder.create().putInt( "shop_show_type", 0 ).build() );
		pagerAdapter.addFragment( storeFragment, getString( R.string.store_tab ) );

		if ( packsFragment == null )
			packsFragment = new ThemeShopListFragment( BundleBuilder.create().putInt( "shop_show_type", 2 ).build() );
		pagerAdapter.addFragment( packsFragment, getString( R.string.packs_tab ) );

		// The adapter is attached last, once all three pages have been added.
		viewPager.setAdapter( pagerAdapter );
	}


}
