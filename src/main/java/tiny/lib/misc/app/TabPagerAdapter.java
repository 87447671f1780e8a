/*
 * Supplies fragments to a ViewPager and keeps a TabHeader in step with it. The constructor makes
 * this adapter the pager's page-change listener and the header's click listener. Header taps then
 * move the pager, and pager movement scrolls and selects header tabs. Each page event is also
 * forwarded to pageListener when that is set. Fragments keep their insertion order, and a page's
 * position is its index in that list.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import tiny.lib.misc.app.view.HeaderClickListener;
import tiny.lib.misc.app.view.TabHeader;

public final class TabPagerAdapter extends FragmentStatePagerAdapter 
    implements ViewPager.OnPageChangeListener, HeaderClickListener {

    private TabHeader header;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageListener;    
    private final ArrayList<Fragment> fragments = new  ArrayList<Fragment>();
    
    private Context context;
    
    public TabPagerAdapter(FragmentActivity context, ViewPager pager, TabHeader header) {
        super(context.getSupportFragmentManager());
        this.pager = pager;
        this.header = header;
        this.context = context;
        if (this.header != null)
            this.header.setOnHeaderClickListener(this);
        // Replaces any page-change listener that was set on the pager before.
        pager.setOnPageChangeListener(this);
    }

    public final Fragment addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        
        if (this.header != null) {
            // A page added with a null title gets no tab.
            if (title != null)
                this.header.addTab(title);
        }
        
        // Tells the pager the count changed so the new page can be shown.
        notifyDataSetChanged();
        return fragment;
    }
    
    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {        
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        return fragments.get(position);
    }
    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The header gets the page and the 0-to-1 offset toward the next one, for example 1 and
        // 0.5 halfway from page 1 to page 2.
        if (header != null)
            header.updateScroll(position, positionOffset);
        if (pageListener != null) 
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        if (header != null)
            header.setDisplayedPage(position);
        if (pageListener != null) 
            pageListener.onPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (pageListener != null) 
            pageListener.onPageScrollStateChanged(state);
    }

    @Override
    public final void onHeaderClick(int position) {
        // When the position changes, the pager reports onPageSelected, which then marks the tab on
        // the header.
        pager.setCurrentItem(position);
    }

}
