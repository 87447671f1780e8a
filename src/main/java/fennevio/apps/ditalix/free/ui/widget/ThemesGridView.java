/*
 * Grid of theme presets that centres its content, stretches columns to fill the width, and takes
 * its column count from a resource integer. Item clicks are passed on as theme presets to an
 * OnThemeClickListener.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import fennevio.apps.ditalix.free.R;

import unnamed.ThemePreset;

public class ThemesGridView extends GridView implements AdapterView.OnItemClickListener {
    /*
        Instance variables
     */

    private OnThemeClickListener themeClickListener;

    /*
        Public constructors
     */

    public ThemesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemesGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ThemesGridView(Context context) {
        super(context);
        init();
    }

    /*
        Instance methods
     */

    private int getPreferedNumColumns() {
        // The column count comes from cfg_preferredNumColumnsInGridView, so resource qualifiers
        // can change it per configuration.
        return getResources().getInteger(R.integer.cfg_preferredNumColumnsInGridView);
    }

    private void init() {
        // Every constructor runs init, so these layout settings and the self-registered item
        // listener apply however the view is created.
        setGravity(Gravity.CENTER);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setNumColumns(getPreferedNumColumns());
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The item at the clicked position is cast, so adapter items must be ThemePreset objects.
        // With no listener set, clicks are ignored.
        if (themeClickListener != null)
            themeClickListener.onThemeClick((ThemePreset)getAdapter().getItem(pos));
    }

    /*
        Final methods
     */

    public void setOnThemeClickListener(OnThemeClickListener onThemeClickListener) {
        themeClickListener = onThemeClickListener;
    }
}
