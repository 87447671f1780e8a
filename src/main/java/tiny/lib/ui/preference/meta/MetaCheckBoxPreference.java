/*
 * A boolean preference row. getPreferenceView builds it from base_meta_pref with a CheckBox in its
 * pref_custom_view slot, and every path that changes the value then calls syncCheckBox. The
 * syncing flag stops re-entry: while syncCheckBox sets the view, setValueIfAllowed ignores calls,
 * so a Checkable that reports its own change cannot set the value again. Clicks go through
 * setValueIfAllowed and can be refused; applyValue lets callers choose that path or a silent set.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Preference with a Boolean value shown by a checkbox at the end of its row; a click on the row
 * toggles it. Subclasses may show the value with another Checkable (getCheckBoxView).
 */
public class MetaCheckBoxPreference extends MetaPreference {

    // Set in getPreferenceView, which runs in the base constructor: no initializers.
    private CheckBox checkBox;
    private View rowView;
    /**
     * True only for the duration of the setChecked call inside syncCheckBox.
     */
    private boolean syncing;

    public MetaCheckBoxPreference(Context context) {
        super(context);
    }

    public MetaCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getPreferenceView() {
        rowView = getLayoutInflater().inflate(LayoutIds.base_meta_pref, this, false);
        checkBox = new CheckBox(getContext());
        // The box takes neither focus nor clicks, so taps reach the row and the box changes only
        // through syncCheckBox.
        checkBox.setFocusable(false);
        checkBox.setClickable(false);
        LinearLayout widgets = (LinearLayout) rowView.findViewById(ViewIds.pref_custom_view);
        widgets.addView(checkBox);
        // The slot is made visible whatever its visibility in the layout.
        widgets.setVisibility(View.VISIBLE);
        return rowView;
    }

    @Override
    protected Object getDefaultValue() {
        // Default is false.
        return Boolean.FALSE;
    }

    protected Checkable getCheckBoxView() {
        return checkBox;
    }

    protected View getSummaryView() {
        return rowView.findViewById(ViewIds.tv_summary);
    }

    public boolean isChecked() {
        // Null or any non-Boolean value reads as unchecked.
        return Boolean.TRUE.equals(getValue());
    }

    public void setChecked(boolean checked) {
        setValue(checked);
    }

    /**
     * Sets the value, through the listeners when notifyListeners is set.
     */
    public void applyValue(Object value, boolean notifyListeners) {
        if (notifyListeners) {
            setValueIfAllowed(value);
        } else {
            setValueDontListen(value);
        }
    }

    @Override
    protected void onClickPrepare(View view) {
        // Requests the opposite of the stored value: unchecked asks for true. If the request is
        // refused, setValueIfAllowed then syncs the box back to false.
        setValueIfAllowed(!isChecked());
    }

    @Override
    public void setValueInternal(Object value, boolean refresh) {
        // The sync runs after the base stores the value, so the box shows the new value.
        super.setValueInternal(value, refresh);
        syncCheckBox();
    }

    @Override
    protected void setValueDontListen(Object value) {
        super.setValueDontListen(value);
        syncCheckBox();
    }

    /**
     * A change that the check view itself reports while it is being set to the value is no user
     * choice; after a vetoed change the check view shows the value again.
     */
    @Override
    public void setValueIfAllowed(Object value) {
        if (!syncing) {
            super.setValueIfAllowed(value);
            syncCheckBox();
        }
    }

    private void syncCheckBox() {
        Checkable box = getCheckBoxView();
        // The box is written only when it differs, which keeps repeated syncs from calling
        // setChecked.
        if (box != null && box.isChecked() != isChecked()) {
            syncing = true;
            box.setChecked(isChecked());
            syncing = false;
        }
    }

    @Override
    protected void onBindView(View view) {
        // Refreshes the box on every bind.
        syncCheckBox();
    }
}
