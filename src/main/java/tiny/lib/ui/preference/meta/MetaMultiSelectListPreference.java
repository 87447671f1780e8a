/*
 * Keeps one boolean flag per entry as the preference value and edits it in a list dialog whose
 * rows show each entry's key and value beside a checkbox. Dialog edits go to a working copy,
 * savedSelection, which the row renderer reads. A positive close commits that copy through
 * setValueIfAllowed only when it differs from the stored array, and a dismissal resets the copy to
 * the stored value. The copy and a showing flag are written to SavedState, so a restore can reopen
 * the dialog with unfinished edits. The widget lists the names of the selected entries and stays
 * hidden when none is selected.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ViewInflater;
import tiny.lib.misc.utils.StringUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.AbstractItemRenderer;

public class MetaMultiSelectListPreference extends MetaListDescPreference {
    private boolean[] emptyValue;

    public MetaMultiSelectListPreference(Context context) {
        super(context);
    }

    public MetaMultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaMultiSelectListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        super.initAttributes(attrs, defStyleAttr);
        emptyValue = new boolean[0];
        boolean[] selection = getValue();
        // There must be one flag per entry. A missing array, or one of the wrong length, is
        // replaced by an all-false array of entries.length. With three entries, the empty default
        // from getDefaultValue becomes {false, false, false}.
        if (selection == null || selection.length != entries.length) {
            setValue(new boolean[entries.length]);
        }
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    /**
     * Stores the array without the change guard or the applier that setValueIfAllowed runs.
     */
    public void setSelectedItems(boolean[] selection) {
        super.setValue(selection);
    }

    public boolean[] getSelectedItems() {
        return getValue();
    }

    @Override
    protected final Object getDefaultValue() {
        return new boolean[0];
    }

    /**
     * Working copy of the selection shown in the dialog. It is null until the first dialog is
     * prepared or a restore fills it. Rows read it by position, so it needs at least as many flags
     * as the adapter has rows.
     */
    boolean[] savedSelection;

    @Override
    protected final void onDialogDismissed(AlertDialog dialog) {
        super.onDialogDismissed(dialog);
        // A restored in-progress selection serves only the reopened dialog: once it closes, the
        // working copy is the stored value again.
        savedSelection = getSelectedItems().clone();
    }

    ExArrayAdapter<KeyValuePair> adapter;

    @Override
    protected final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // An existing copy is kept so a selection restored by onRestoreInstanceState reaches the
        // reopened dialog. Cloning keeps dialog edits off the stored array.
        if (savedSelection == null) {
            savedSelection = getSelectedItems().clone();
        }
        adapter = createAdapter(new EntryItemRenderer(this));
        // No click listener is given to the builder; onDialogCreated installs the item-click
        // listener on the list view instead.
        builder.setAdapter(adapter, null);
        builder.setMessage(null);
    }

    private boolean dialogShowing = false;

    @Override
    protected final void onDialogCreated(AlertDialog dialog) {
        super.onDialogCreated(dialog);
        dialog.getListView().setOnItemClickListener(new MultiSelectItemClickListener(this));
    }

    @Override
    protected final void onDialogClosed(boolean positiveResult) {
        dialogShowing = false;
        if (positiveResult) {
            boolean[] selection = getSelectedItems();
            // Arrays.equals compares contents. An unchanged copy commits nothing, so neither the
            // guard nor the applier runs.
            if (!Arrays.equals(selection, savedSelection)) {
                setValueIfAllowed(savedSelection);
            }
        }
    }

    @Override
    protected final void onDialogShown(AlertDialog dialog) {
        dialogShowing = true;
        super.onDialogShown(dialog);
    }

    @Override
    protected final void onBindView(View view) {
        // The widget starts hidden and is shown only when at least one entry is selected.
        view.setVisibility(View.GONE);
        boolean[] selection = getSelectedItems();

        if (entries == null || selection == null) {
            return;
        }
        // More flags than entries would index past entries, so nothing is drawn in that case.
        if (entries.length < selection.length) {
            return;
        }

        String strSelected = "";

        // Joins the selected names with ", ". For example, entries {"A","B","C"} with selection
        // {true,false,true} give "A, C".
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                if (strSelected.equals("")) {
                    strSelected = entries[i];
                } else {
                    strSelected += ", " + entries[i];
                }
            }
        }

        if (StringUtils.isNotEmpty(strSelected)) {
            getWidgetText().setText(strSelected);
            getWidgetText().setSelected(true);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only an exact SavedState is unpacked; any other state goes to super unchanged.
        if (state != null && state.getClass().equals(SavedState.class)) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            // The stored copy is used only when a dialog was open at save time; then it seeds the
            // reopened dialog.
            if (ss.showing) {
                savedSelection = ss.selected;
                showDialog();
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public int getIndex() {
        return -1;
    }

    @Override
    public void setIndex(int value) {
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);
        // The working copy is saved even when no dialog is open; restore ignores it in that case.
        ss.selected = savedSelection;
        ss.showing = dialogShowing;

        return ss;
    }

    public static class SavedState extends Preference.BaseSavedState {
        boolean[] selected;
        boolean showing;


        /**
         * The read order must mirror writeToParcel: the boolean array first, then the showing flag
         * as an int.
         */
        public SavedState(Parcel source) {
            super(source);
            selected = source.createBooleanArray();
            showing = source.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeBooleanArray(selected);
            dest.writeInt(showing ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new MultiSelectSavedStateCreator();
    }

    static final class EntryItemRenderer extends AbstractItemRenderer {
        final MetaMultiSelectListPreference preference;

        EntryItemRenderer(MetaMultiSelectListPreference preference) {
            this.preference = preference;
        }

        @Override
        public final View createView(ViewInflater inflater, ViewGroup parent) {
            return new ViewHolder(this,
                    inflater.getInflater(parent).inflate(LayoutIds.list_item_2_multi_choice, parent, false)).itemView;
        }

        @Override
        public final void bindView(Object model, int position, View convertView) {
            KeyValuePair entry = (KeyValuePair) model;
            ViewHolder holder = (ViewHolder) ViewHolder.getHolder(convertView);
            holder.text.setText(entry.key);
            holder.subtext.setText(entry.value);
            // The checkbox reflects the working copy rather than the stored value, so unconfirmed
            // edits show while the dialog is open.
            holder.checkBox.setChecked(preference.savedSelection[position]);
        }

        static class ViewHolder extends tiny.lib.misc.app.ViewHolder {
            final EntryItemRenderer renderer;

            public ViewHolder(EntryItemRenderer renderer, View convertView) {
                super(convertView);
                this.renderer = renderer;
            }

            /**
             * These field initializers run after super(convertView) returns, so the lookups search
             * the view the holder was given.
             */
            TextView text = (TextView) findView(android.R.id.text1);
            TextView subtext = (TextView) findView(android.R.id.text2);
            CheckBox checkBox = (CheckBox) findView(ViewIds.check);
        }
    }
}
