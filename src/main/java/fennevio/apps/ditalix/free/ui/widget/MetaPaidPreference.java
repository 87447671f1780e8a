/*
 * Meta preference whose view is inflated from the paid_meta_pref layout, with a paid band inside
 * it that can be shown or hidden.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fennevio.apps.ditalix.free.R;

import tiny.lib.ui.preference.meta.MetaPreference;

public class MetaPaidPreference extends MetaPreference {
    /*
        Public constructors
     */

    public MetaPaidPreference(Context context) {
        super(context);
    }

    public MetaPaidPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaPaidPreference(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initAttributes(AttributeSet attrs, int defStyle) {
        super.initAttributes(attrs, defStyle);
    }

    @Override
    protected View getPreferenceView() {
        return getLayoutInflater().inflate(R.layout.paid_meta_pref, this, false);
    }

    public void setPurchased(boolean value) {
        // Purchased hides the band with GONE so it takes no space, and not purchased shows it. The
        // band is looked up among this view's children on every call, so the preference view must
        // already be in place.
        findViewById(R.id.paidBand).setVisibility(value ? View.GONE : View.VISIBLE);
    }
}
