package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.LayoutSpec;

/**
 * Vertical layout that stacks an optional divider of height 1, the preference row and its
 * container view, each at full width, and registers itself with the preference as its wrapper.
 */
final class PreferenceWrapper extends LinearLayout {
    private View preference;
    private View content;

    public PreferenceWrapper(Context context, MetaPreference pref, View container, View divider) {
        super(context);

        preference = pref;
        content = container;

        // Copies the preference's visibility, so the container, being a child, is hidden along
        // with it.
        setVisibility(pref.getVisibility());

        pref.setWrapper(this);

        setOrientation(VERTICAL);

        // Without a divider, the wrapper holds just two children: the preference first, then the
        // container.
        if (divider != null)
            addView(divider, LayoutSpec.newRelative(LayoutSpec.MATCH_PARENT, 1).getLayoutParams());

        addView(pref, LayoutSpec.newRelative(LayoutSpec.MATCH_PARENT, LayoutSpec.WRAP_CONTENT).getLayoutParams());

        addView(container, LayoutSpec.newRelative(LayoutSpec.MATCH_PARENT, LayoutSpec.WRAP_CONTENT).getLayoutParams());
    }
}
