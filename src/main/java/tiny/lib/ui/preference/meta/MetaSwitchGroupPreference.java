/*
 * Turns a checkbox preference into a switch that enables or disables the row and opens settings
 * for a set of child preferences. MetaPreference children added from XML or code are collected in
 * a list instead of being laid out. A click while the switch is on opens the child's own dialog
 * when the only child is a MetaDialogPreference. Otherwise it shows all children in a scrollable
 * MetaPreferenceGroup inside a dialog that is built on first use and then reused. Each value
 * setter first sets the enabled state from the Boolean value, and initAttributes and onPreUpdate
 * keep that state in step.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.ChildrenSource;
import tiny.lib.misc.app.Dialogs;
import tiny.lib.misc.utils.ListWrapper;
import tiny.lib.ui.widget.TypedArrays;
import tiny.lib.ui.widget.textswitch.Switch;

import unnamed.AttrIds;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.LayoutSpec;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class MetaSwitchGroupPreference extends MetaCheckBoxPreference implements ChildrenSource{

    public MetaSwitchGroupPreference(Context context)
    {
        super(context);
    }

    public MetaSwitchGroupPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MetaSwitchGroupPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    protected int getSettingsButtonResId() {
        // The icon comes from the theme attribute, with the dark settings drawable as the
        // fallback.
        return TypedArrays.obtainResourceId(getContext(), AttrIds.metaPrefSettingsIcon, DrawableIds.meta_preference_settings_dark);
    }

    @Override
    protected final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        super.initAttributes(attrs, defStyleAttr);
        // A missing or false value starts the row disabled.
        if (getValue() == null || !(Boolean) getValue()) {
            super.setEnabled(false);
        }
    }

    @Override
    protected View getPreferenceView() {
        // This runs from the MetaPreference constructor, before this class's constructor body, so
        // the child list is created here. The field has no initializer, so the list survives.
        children = new ArrayList<View>();
        preferenceView = getLayoutInflater().inflate(LayoutIds.base_switch_meta_pref, this, false);
        getSettingsButton().setOnCheckedChangeListener(new SettingsCheckedListener(this));
        return preferenceView;
    }

    private List<View> children;

    @Override
    protected void setValueDontListen(Object o) {
        // The cast unboxes, so values given to these setters must be non-null Booleans.
        super.setEnabled((Boolean) o);
        super.setValueDontListen(o);
    }

    @Override
    public void setValue(Object o) {
        super.setEnabled((Boolean) o);
        super.setValue(o);
    }

    @Override
    public final void setValueInternal(Object o, boolean refresh) {
        super.setEnabled((Boolean) o);
        super.setValueInternal(o, refresh);
    }

    private DialogInterface.OnDismissListener dismissListener;

    private Switch settingsButton;

    @Override
    public void onClick(View v) {
        if (getSettingsButton().isChecked()) {
            // A lone dialog preference opens its own dialog instead of a group dialog.
            if (children.size() == 1 && children.get(0) instanceof MetaDialogPreference) {
                ((MetaDialogPreference) children.get(0)).showDialog();
            } else {
                // The dialog is built once. Children collected after that are not added to the
                // existing group.
                if (dialog == null) {
                    ScrollView container = new ScrollView(getContext());
                    groupView = new MetaPreferenceGroup(getContext());
                    groupView.setTitle(getTitle().toString());
                    container.addView(groupView, LayoutSpec.newLinearWrap().getLayoutParams());
                    container.setLayoutParams(LayoutSpec.newLinear(LayoutSpec.MATCH_PARENT_ALT, LayoutSpec.WRAP_CONTENT).getLayoutParams());
                    dialog = Dialogs.createViewDialog(container, ResourceIds.close);
                    for (View child : children) {
                        // Adding a child through the group's addView wraps it with separators.
                        groupView.addView(child);
                        child.requestLayout();
                    }
                }
                // The dismiss listener is set on every open, so the latest one passed to
                // setOnDialogDismissListener applies.
                dialog.setOnDismissListener(dismissListener);
                if (android.os.Build.VERSION.SDK_INT > 7) {
                    dialog.setOnShowListener(new SwitchGroupShowListener(this));
                }
                // The subclass hook runs before show.
                onDialogShown(dialog);
                dialog.show();
                // No OnShowListener before API 8, so run the follow-up delayed instead
                if (android.os.Build.VERSION.SDK_INT < 8) {
                    TinyMiscApp.postDelayed(new ShowDialogTask(this), 100L);
                }
            }
        }
    }

    protected void onDialogCreated(AlertDialog dialog) {

    }

    protected void onDialogShown(AlertDialog dialog) {

    }

    AlertDialog dialog;

    private MetaPreferenceGroup groupView;

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof MetaPreference) {
            // MetaPreference children are only stored for the dialog; any other view goes into
            // this layout.
            children.add(child);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected final View createWidgetView() {
        return null;
    }

    @Override
    protected final void onPreUpdate() {
        super.onPreUpdate();
        // Each refresh ties the enabled state to the current checked state.
        super.setEnabled(isChecked());
    }

    private View preferenceView;


    @Override
    protected Checkable getCheckBoxView() {
        // The settings switch doubles as the checkbox, so checking it sets the Boolean value.
        return (Checkable) preferenceView.findViewById(ViewIds.meta_settings_button);
    }

    protected Switch getSettingsButton() {
        // The switch is looked up once and cached.
        if (settingsButton == null) {
            settingsButton = (Switch) preferenceView.findViewById(ViewIds.meta_settings_button);
        }
        return settingsButton;
    }

    public void setOnDialogDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected final void onBindView(View view) {
        super.onBindView(view);
    }

    @Override
    public final void setValueIfAllowed(Object val) {
        super.setValueIfAllowed(val);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public List<View> getChildren() {
        return new ListWrapper<View>(children);
    }

    @Override
    public boolean isEnabled() {
        // The row reports itself enabled while the switch is off, whatever the inherited state.
        return !getSettingsButton().isChecked() || super.isEnabled();
    }
}
