/*
 * Lays out one TextView per title with equal weight and colours them from displayedPage in
 * refreshTabs, which addTab and every colour setter call. dispatchDraw draws the underline from
 * scrollPosition. updateScroll moves it by fractions and only invalidates, while setDisplayedPage
 * snaps it to a whole page and recolours. A tab click reports its child index to the listener but
 * does not change the displayed page itself.
 */
package tiny.lib.misc.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab titles side by side over a ViewPager. The displayed tab has the tab colour behind it and
 * the active text colour; an underline under the tabs follows the pager's scroll.
 */
public class ViewPagerHeader extends LinearLayout implements TabHeader, View.OnClickListener {

    private HeaderClickListener listener;
    private int activeTextColor = Color.WHITE;
    private int inactiveTextColor = Color.GRAY;
    private int tabColor = Color.DKGRAY;
    private boolean topShadowVisible = true;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab added is highlighted.
     */
    private int displayedPage;
    /**
     * Page index plus offset: 1.5 means halfway from page 1 to page 2.
     */
    private float scrollPosition;
    private final Paint paint = new Paint();

    public ViewPagerHeader(Context context) {
        this(context, null);
    }

    public ViewPagerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setOnHeaderClickListener(HeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void addTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        int padding = dp(12);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(this);
        // Zero width with weight 1 splits the row evenly, which the underline arithmetic in
        // dispatchDraw relies on.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        refreshTabs();
    }

    @Override
    public void onClick(View tab) {
        // The child index is the tab position, since tabs are the only children and are added in
        // order.
        int position = indexOfChild(tab);
        if (position >= 0 && listener != null) {
            listener.onHeaderClick(position);
        }
    }

    @Override
    public void updateScroll(int position, float positionOffset) {
        // Redraw only; the highlighted tab does not change while scrolling.
        scrollPosition = position + positionOffset;
        invalidate();
    }

    @Override
    public void setDisplayedPage(int position) {
        displayedPage = position;
        // Also snaps the underline to the whole page.
        scrollPosition = position;
        refreshTabs();
    }

    public void setActiveTextColor(int color) {
        activeTextColor = color;
        refreshTabs();
    }

    public void setInActiveTextColor(int color) {
        inactiveTextColor = color;
        refreshTabs();
    }

    public void setTabColor(int color) {
        tabColor = color;
        refreshTabs();
    }

    public void setTopShadowVisible(boolean visible) {
        topShadowVisible = visible;
        invalidate();
    }

    private void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // A displayedPage beyond the tab count highlights no tab.
            boolean active = i == displayedPage;
            tab.setTextColor(active ? activeTextColor : inactiveTextColor);
            tab.setBackgroundColor(active ? tabColor : Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Example: 600 px wide with 3 tabs gives 200 px per tab. At scrollPosition 1.5 the 3 dp
        // underline runs from 300 to 500 px.
        float tabWidth = (float) getWidth() / count;
        // The underline uses the active text colour, so setActiveTextColor recolours it too.
        paint.setColor(activeTextColor);
        canvas.drawRect(scrollPosition * tabWidth, getHeight() - dp(3), (scrollPosition + 1) * tabWidth, getHeight(), paint);
        if (topShadowVisible) {
            // Half-transparent black across the top 2 dp.
            paint.setColor(0x80000000);
            canvas.drawRect(0, 0, getWidth(), dp(2), paint);
        }
    }

    private int dp(int value) {
        // The int cast truncates: 3 dp at density 1.5 gives 4 px, not 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
