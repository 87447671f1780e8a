/*
 * Holds the chosen Option in selectedOption, and setValueInternal keeps it in step with the
 * MetaPreference value on every set. The widget is a TextView that shows the current option's
 * label. A click builds a single-choice dialog over a copy of the options and hands row taps to a
 * SingleChoiceListener given this preference. Saved state keeps only the chosen option's index in
 * options and restores it by that index.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.ui.preference.meta.MetaPreference;
import unnamed.Option;

/**
 * A setting with one choice among options, picked in a single-choice dialog. Only a choice the
 * user makes in the dialog reaches the preference's applier.
 */
public class SpecificListPreference extends MetaPreference {
    /*
        Instance variables
     */
    List<? extends Option<?>> options;
    /**
     * Matched against options by equals through indexOf. An option not in the list gives -1, so
     * the dialog opens with no row checked and saved state holds -1.
     */
    Option<?> selectedOption;
    /**
     * Lets changeValue tell whether the user is picking in an open dialog. Null until the first
     * click.
     */
    private AlertDialog dialog;
    // Set in createView, which runs in the base constructor: no initializer.
    private TextView label;

    /*
        Constructors
     */
    public SpecificListPreference(Context context, List<? extends Option<?>> options, Option<?> selectedOption) {
        super(context);
        this.options = options;
        this.selectedOption = selectedOption;
        // Runs setValue with the given option so that the base value matches selectedOption from
        // the start. This class's refresh does not read firstView.
        refresh(true);
    }

    /*
        Methods
     */
    @SuppressWarnings("unchecked")
    public <T extends Option<?>> T getSelected() {
        // Unchecked cast: a caller that asks for the wrong Option subclass gets a
        // ClassCastException at its own assignment, not here.
        return (T) selectedOption;
    }

    /**
     * Shows the option; while the dialog is open, the user has chosen it and the applier is told.
     */
    protected void changeValue(Option<?> option) {
        // A dialog that was built but has since closed counts as closed, so later calls take the
        // plain setValue path.
        if (dialog != null && dialog.isShowing()) {
            setValueIfAllowed(option);
        } else {
            setValue(option);
        }
    }

    protected void refresh(boolean firstView) {
        setValue(selectedOption);
    }

    @Override
    public void setValueInternal(Object value, boolean refresh) {
        // A value that is not an Option fails this cast with ClassCastException before the base
        // value changes.
        selectedOption = (Option<?>) value;
        super.setValueInternal(value, refresh);
    }

    @Override
    protected final View createWidgetView() {
        // Final, so subclasses change the widget only through createView.
        return createView();
    }

    /**
     * An override that returns another view must still set label, because bindView writes to it
     * unconditionally.
     */
    protected View createView() {
        label = new TextView(getContext());
        return label;
    }

    @Override
    protected final void onBindView(View view) {
        bindView(view);
    }

    protected void bindView(View view) {
        Option<?> current = getValue();
        // A null value clears the text instead of failing.
        label.setText(current != null ? current.getLabel() : null);
    }

    /**
     * Each option is a row with its label and, when its code names a drawable, that picture.
     */
    @Override
    protected void onClickPrepare(View view) {
        // Built over a copy of options, so changes to the list after the dialog opens do not reach
        // it.
        ArrayAdapter<Option<?>> rows = new ArrayAdapter<Option<?>>(getContext(),
                android.R.layout.select_dialog_singlechoice, new ArrayList<Option<?>>(options)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getLabel());
                // Rows are recycled through convertView, so passing 0 here also removes a drawable
                // left by an earlier row.
                row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getCode(), 0, 0, 0);
                return row;
            }
        };
        // A new dialog on every click replaces the reference. The checked row is the index of
        // selectedOption.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(rows, options.indexOf(selectedOption), new SingleChoiceListener(this))
                .create();
        dialog.show();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Stores an index, not the option, so restoring needs the same options in the same order.
        state.selected = options.indexOf(selectedOption);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            int selected = ((SavedState) state).selected;
            // An index out of range, including the -1 saved for an unlisted option, leaves the
            // current value.
            if (selected >= 0 && selected < options.size()) {
                // setValue, not setValueIfAllowed, so restoring does not notify the applier.
                setValue(options.get(selected));
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Parcel layout is the base state, then one int. The Parcel constructor must read in the same
     * order that writeToParcel writes.
     */
    static class SavedState extends Preference.BaseSavedState {
        int selected;

        public SavedState(Parcel source) {
            super(source);
            selected = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(selected);
        }

        /**
         * The platform rebuilds this state from a Parcel through this CREATOR field.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new ListSavedStateCreator();
    }
}
