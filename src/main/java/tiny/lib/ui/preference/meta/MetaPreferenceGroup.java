/*
 * Stacks preferences vertically under an optional header. Every MetaPreference added through any
 * addView overload is wrapped in a PreferenceWrapper with separators, and the wrapper is
 * remembered in a map keyed by that preference. The header TextView is the first child and stays
 * hidden until a non-empty title is set from code or from the title attribute. removeView and
 * removeAllPreferences use the map to take out the wrapper instead of the bare preference.
 */
package tiny.lib.ui.preference.meta;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import tiny.lib.misc.utils.StringUtils;
import tiny.lib.ui.widget.TypedArrays;
import unnamed.LayoutIds;
import unnamed.LayoutSpec;
import unnamed.LinearParams;

/**
 * Groups {@link MetaPreference MetaPreferences} to single layout
 */
public class MetaPreferenceGroup extends LinearLayout {

    public MetaPreferenceGroup(Context context)
    {
        super(context);
        initView(null);
    }

    public MetaPreferenceGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MetaPreferenceGroup(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private TextView headerView;
    /**
     * Maps each added preference to the wrapper that actually sits in this layout.
     */
    private Map<MetaPreference, PreferenceWrapper> wrappers;

    private void initView(AttributeSet attrs) {
        wrappers = new HashMap<MetaPreference, PreferenceWrapper>();
        setOrientation(VERTICAL);
        // The header takes the theme's list-separator text style.
        headerView = new TextView(getContext(), null, android.R.attr.listSeparatorTextViewStyle);
        setHeaderVisible(false);
        // The header is a TextView, so it passes through the plain branch of the addView override.
        addView(headerView, LinearParams.create(LayoutSpec.MATCH_PARENT, LayoutSpec.WRAP_CONTENT).build());

        if (attrs != null) {
            TypedArray a = TypedArrays.obtain(getContext(), attrs, android.R.attr.title);
            if (a != null) {
                if (a.hasValue(0)) {
                    setTitle(a.getString(0));
                }
                a.recycle();
            }
        }

    }

    public void setHeaderVisible(boolean visible) {
        headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        headerView.setText(title);
        // An empty title leaves the header's current visibility unchanged.
        if (!StringUtils.isEmpty(title)) {
            setHeaderVisible(true);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // LinearLayout's other addView overloads end in this one, so every added preference is
        // wrapped.
        if (child instanceof MetaPreference) {
            // A second separator is passed only when the header is the sole existing child, which
            // is the case for the first preference; later ones get null.
            PreferenceWrapper wrapper = new PreferenceWrapper(
                    getContext(), (MetaPreference) child,
                    createSeparator(), (getChildCount() - 1 == 0) ? createSeparator() : null
            );
            wrappers.put((MetaPreference) child, wrapper);
            // The caller's params are replaced; the wrapper always spans the full width at its
            // content height.
            params = LayoutSpec.newRelative(LayoutSpec.MATCH_PARENT, LayoutSpec.WRAP_CONTENT).getLayoutParams();
            super.addView(wrapper, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void removeView(View view) {
        if (view instanceof MetaPreference) {
            // A preference that was never added here has no map entry, and the call does nothing.
            PreferenceWrapper wrapper = wrappers.get(view);
            if (wrapper != null) {
                // The preference is detached from its wrapper so it can be added to another
                // parent.
                wrapper.removeView(view);
                super.removeView(wrapper);
                wrappers.remove(view);
            }
        } else {
            super.removeView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private View createSeparator() {
        return LayoutInflater.from(getContext()).inflate(LayoutIds.meta_separator_horizontal, null);
    }

    public final void removeAllPreferences() {
        int s = wrappers.keySet().size();
        // The keys are copied to an array first so map entries can be removed during the loop.
        for (MetaPreference preference : wrappers.keySet().toArray(new MetaPreference[s])) {
            View wrapper = wrappers.remove(preference);
            // The wrapper is not a MetaPreference, so it takes the plain super.removeView branch;
            // its map entry is already gone.
            removeView(wrapper);
        }
    }

}
