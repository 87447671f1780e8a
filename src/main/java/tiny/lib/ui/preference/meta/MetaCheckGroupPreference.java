/*
 * A checkbox preference that also holds child views. updateDialog enables every child after index
 * 0 when checked and disables it otherwise. It runs on each bind and, through a posted
 * CheckGroupRunnable, after each child is added, so children inflated from XML take the current
 * state.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Checkbox row whose XML children, laid out below it, are enabled only while it is checked.
 */
public class MetaCheckGroupPreference extends MetaCheckBoxPreference {

    public MetaCheckGroupPreference(Context context) {
        super(context);
    }

    public MetaCheckGroupPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaCheckGroupPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Enables the children to match the check.
     */
    void updateDialog() {
        // The first child is the row itself.
        for (int i = 1; i < getChildCount(); i++) {
            // Unchecked disables children 1 to n. setEnabled acts on each direct child only; views
            // nested inside a child keep their own state.
            getChildAt(i).setEnabled(isChecked());
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        updateDialog();
    }

    /**
     * Each added child is matched to the check once it is in: the update is posted.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Each added child posts its own Runnable, so adding several children queues several
        // updates.
        post(new CheckGroupRunnable(this));
    }
}
