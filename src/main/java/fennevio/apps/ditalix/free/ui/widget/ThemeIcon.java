/*
 * Frame layout that shows a theme preset as an icon and a title, plus either a paid band or a
 * savings badge. Constructors inflate the layout from getLayoutResource, which subclasses may
 * override, and cache its child views. setTheme fills those views from the preset, the bitmap
 * cache and the pack price table. The view registers itself as its own click handler and passes
 * each click first to the plain listener, then to the theme listener.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.BitmapCache;

import tiny.lib.ui.widget.ThemeAttributes;

import unnamed.ThemeManager;
import unnamed.ThemePreset;

public class ThemeIcon extends FrameLayout implements View.OnClickListener {

    private OnThemeClickListener themeClickListener;
    private ImageView iconView;
    private TextView titleView;
    private View paidBandView;
    private TextView savingsView;
    private TextView savingsBeforeView;
    private ThemePreset theme;
    /**
     * Outside listener from setOnClickListener. The view itself stays the registered listener so
     * it can also notify themeClickListener.
     */
    private OnClickListener clickListener;

    public ThemeIcon(Context context) {
        super(context);
        initViews(context);
    }

    public ThemeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ThemeIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // The selector background is applied only when clickability is turned on, with
        // ab_button_selector_dark as the default given to the attribute lookup. Turning
        // clickability off leaves the background unchanged.
        if (clickable) {
            setBackgroundResource(
                    ThemeAttributes.getResourceId(getContext(), R.attr.defaultSelectorBackground, (int) R.drawable.ab_button_selector_dark));
        }
    }

    private void initViews(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this frame, so
        // findViewById below can find them. Each id must exist in the chosen layout, or the
        // savingsBeforeView calls fail.
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);

        iconView = (ImageView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.text);
        paidBandView = findViewById(R.id.paidBand);
        savingsView = (TextView) findViewById(R.id.savings);
        savingsBeforeView = (TextView) findViewById(R.id.savings_before);
        // The strike-through flag is OR-ed in, so existing paint flags are kept. The view starts
        // hidden, and setTheme hides it again.
        savingsBeforeView.setPaintFlags(savingsBeforeView.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);
        savingsBeforeView.setVisibility(GONE);
    }

    public void setTheme(ThemePreset theme) {
        this.theme = theme;

        // theme must not be null, since its methods are called directly. The icon is fetched from
        // BitmapCache by the preset's icon resource id.
        iconView.setImageDrawable((Drawable) BitmapCache.getInstance().get(theme.getIconResId()));
        titleView.setText(theme.getName());

        // Pack prices map a theme id to a percentage. With no entry, the badge hides and the paid
        // band shows only for a theme not marked unavailable. With an entry, the band hides and
        // the badge shows under the same condition; for example, 30 becomes "-30%".
        Integer sv = (Integer) ThemeManager.getPackPrices().get(this.theme.getId());
        if (sv == null) {
            paidBandView.setVisibility(theme.isUnavailable() ? GONE : VISIBLE);
            savingsView.setVisibility(GONE);
        }
        else {
            paidBandView.setVisibility(GONE);
            savingsView.setText(String.format("-%s%%", sv));
            savingsView.setVisibility(theme.isUnavailable() ? GONE : VISIBLE);
        }
        savingsBeforeView.setVisibility(GONE);
    }

    public ThemePreset getTheme() {
        return theme;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener;
        // View.setOnClickListener marks the view clickable when it is not already, which runs the
        // setClickable override and applies the selector background.
        super.setOnClickListener(this);
    }

    protected int getLayoutResource() {
        return R.layout.theme_icon_layout;
    }

    @Override
    public void onClick(View v) {
        // The plain listener receives this view rather than v and runs first. The theme listener
        // runs only once a theme has been set.
        if (clickListener != null)
            clickListener.onClick(this);

        if (getTheme() != null) {
            if (themeClickListener != null)
                themeClickListener.onThemeClick(getTheme());
        }
    }

    public void setOnThemeClickListener(OnThemeClickListener defaultThemeClickListener) {
        themeClickListener = defaultThemeClickListener;
        // Registering here as well means theme clicks work even when setOnClickListener was never
        // called.
        super.setOnClickListener(this);
    }
}
