/*
 * Hosts one ListView, created in every constructor, and sizes it to fill this view's bounds on
 * layout.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class MetaPreferenceScreen extends ViewGroup {

    public MetaPreferenceScreen(Context context)
    {
        super(context);
        initListView(context);
    }

    public MetaPreferenceScreen(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initListView(context);
    }

    public MetaPreferenceScreen(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initListView(context);
    }

    private void initListView(Context context) {
        // Null attributes with a style attribute make the list take the theme's
        // preferenceScreenStyle.
        listView = new ListView(context, null, android.R.attr.preferenceScreenStyle);
        addView(listView);
    }

    private ListView listView;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The list fills this view, laid out again only when the bounds change and the list exists.
        if (changed && listView != null) {
            listView.layout(0, 0, r - l, b - t);
        }
    }
}
