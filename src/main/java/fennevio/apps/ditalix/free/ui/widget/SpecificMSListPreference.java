/*
 * Keeps the ticked options in selectedOptions, a copy that setValueInternal replaces on each set.
 * getSelectedItems reports them in list order, and the widget is a TextView of their labels joined
 * by commas. A click takes a snapshot of the selection and shows a dialog whose rows are checked
 * from selectedOptions. Taps in the dialog go to MultiSelectItemClickListener, and on dismiss the
 * selection is compared with the snapshot. Saved state holds the indexes of the chosen options in
 * items.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tiny.lib.ui.preference.meta.MetaPreference;
import unnamed.Option;

/**
 * A setting with any number of options chosen, ticked in a dialog. The applier is told when the
 * dialog closes with another choice than it opened with.
 */
public class SpecificMSListPreference extends MetaPreference {
    /*
        Instance variables
     */
    BaseAdapter adapter;
    /**
     * Membership is tested by equals through contains. getSelectedItems reports only options that
     * appear in items.
     */
    Collection<Option> selectedOptions;
    private List<? extends Option> items;
    // Set in createWidgetView, which runs in the base constructor: no initializer.
    private TextView label;

    /*
        Constructors
     */
    public SpecificMSListPreference(Context context, List<? extends Option> items, List<? extends Option> selected) {
        super(context);
        this.items = items;
        this.selectedOptions = new ArrayList<Option>(selected);
        // Sets the base value to the selection in list order, so selected options missing from
        // items are left out of the value.
        setValue(getSelectedItems());
    }

    /*
        Methods
     */

    /**
     * The chosen options, in the order of the list.
     */
    public List getSelectedItems() {
        // Example: with items A, B, C and selectedOptions C, A, the result is A, C.
        List<Option> selected = new ArrayList<Option>();
        for (Option item : items) {
            if (selectedOptions.contains(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    protected View createWidgetView() {
        label = new TextView(getContext());
        return label;
    }

    @Override
    protected void onBindView(View view) {
        StringBuilder text = new StringBuilder();
        List<?> value = getValue();
        // A null value shows as empty text. Example: labels Red and Blue give "Red, Blue".
        for (Object option : value != null ? value : new ArrayList<Object>()) {
            text.append(text.length() == 0 ? "" : ", ").append(((Option) option).getLabel());
        }
        label.setText(text);
    }

    @Override
    public void setValueInternal(Object value, boolean refresh) {
        // Copies the list so that later changes to the caller's list do not alter the selection. A
        // non-List value fails the cast, and a null value throws here, both before the base value
        // changes.
        selectedOptions = new ArrayList<Option>((List<Option>) value);
        super.setValueInternal(value, refresh);
    }

    @Override
    protected void onClickPrepare(View view) {
        // Snapshot taken before the dialog opens. It is final so that the dismiss listener can
        // compare against it.
        final List<?> before = getSelectedItems();
        adapter = new ArrayAdapter<Option>(getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<Option>(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getLabel());
                // Check marks come from selectedOptions each time a row is drawn, not from the
                // list view's own checked state.
                row.setChecked(selectedOptions.contains(getItem(position)));
                return row;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setAdapter(adapter, null)
                .setPositiveButton(android.R.string.ok, new NoOpClickListener(this))
                .create();
        // Row taps go through this listener; setAdapter above was given none. It must be set after
        // create(), which builds the list view.
        dialog.getListView().setOnItemClickListener(new MultiSelectItemClickListener(this));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Both sides are in list order, so ticking and then unticking the same row leaves
                // them equal and the applier is not told. Any dismissal, by OK or by back, reaches
                // here.
                if (!before.equals(getSelectedItems())) {
                    setValueIfAllowed(getSelectedItems());
                }
            }
        });
        dialog.show();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        for (Option option : selectedOptions) {
            // Indexes are saved in selectedOptions order, which restore keeps.
            state.selected.add(items.indexOf(option));
        }
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            List<Option> selected = new ArrayList<Option>();
            for (int index : ((SavedState) state).selected) {
                // items.get throws for an index outside the list, so items must match the list the
                // state was saved with.
                selected.add(items.get(index));
            }
            // setValue, not setValueIfAllowed, so restoring does not notify the applier.
            setValue(selected);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class SavedState extends Preference.BaseSavedState {
        /**
         * Initialised here so both constructors start with an empty list; the Parcel constructor
         * then fills it.
         */
        final ArrayList<Integer> selected = new ArrayList<Integer>();

        public SavedState(Parcel source) {
            super(source);
            for (int index : source.createIntArray()) {
                selected.add(index);
            }
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The boxed list is copied to an int array for Parcel, and the Parcel constructor
            // reads it back with createIntArray after the base state.
            int[] indexes = new int[selected.size()];
            for (int i = 0; i < indexes.length; i++) {
                indexes[i] = selected.get(i);
            }
            dest.writeIntArray(indexes);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new MultiSelectSavedStateCreator();
    }
}
