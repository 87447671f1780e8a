/*
 * A single-choice list preference. initAttributes reads android:entries and android:entryValues
 * into String arrays, empty when absent. createWidgetView adds a TextView that onBindView fills
 * with the chosen entry's label. The dialog lists the entries with the current index checked; a
 * tap requests that index through setValueIfAllowed and dismisses. SavedState carries the index
 * across instance-state save and restore.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.AttrIds;

/**
 * Single-choice list preference. Its value is the Integer index of the chosen entry; the entries
 * come from android:entries, their descriptions from android:entryValues.
 */
public class MetaListPreference extends MetaDialogPreference {

    // Set by initAttributes and createWidgetView, which run in the base constructor: no
    // initializers.
    String[] entries;
    String[] descriptions;
    /**
     * Records the last tapped row even when the change is refused.
     */
    int selectedIndex;
    private TextView widgetText;

    public MetaListPreference(Context context) {
        super(context);
    }

    public MetaListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
        super.initAttributes(attrs, defStyleAttr);
        // Starts empty so that the constructor without attrs still leaves non-null arrays.
        entries = new String[0];
        descriptions = new String[0];
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.MetaListPreference);
            entries = toStrings(a.getTextArray(AttrIds.MetaListPreference_android_entries));
            descriptions = toStrings(a.getTextArray(AttrIds.MetaListPreference_android_entryValues));
            // Recycled only after both arrays have been read.
            a.recycle();
        }
    }

    private static String[] toStrings(CharSequence[] texts) {
        // A missing array becomes an empty one.
        String[] out = new String[texts == null ? 0 : texts.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = texts[i].toString();
        }
        return out;
    }

    @Override
    protected View createWidgetView() {
        widgetText = new TextView(getContext());
        return widgetText;
    }

    protected TextView getWidgetText() {
        return widgetText;
    }

    @Override
    protected void onBindView(View view) {
        int index = getIndex();
        // -1 or an index past the end shows empty text: index 5 with three entries gives "".
        widgetText.setText(index >= 0 && index < entries.length ? entries[index] : "");
    }

    public int getIndex() {
        Object value = getValue();
        // Null or a non-Integer value reads as -1.
        return value instanceof Integer ? (Integer) value : -1;
    }

    public void setIndex(int index) {
        setValue(index);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setSingleChoiceItems(entries, getIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex = which;
                setValueIfAllowed(which);
                // No button was pressed, so closedWith is still negative and the base then calls
                // onDialogClosed(false), even after a tap.
                dialog.dismiss();
            }
        });
        // Only Cancel remains, since a tap already chooses.
        builder.setPositiveButton(null, null);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // -1 is saved when no value is set.
        state.index = getIndex();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            // Restoring -1 stores it as an Integer, so the value is no longer null although
            // getIndex still returns -1.
            setIndex(((SavedState) state).index);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class SavedState extends Preference.BaseSavedState {
        int index;

        public SavedState(Parcel source) {
            super(source);
            // Must read after super, mirroring writeToParcel.
            index = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(index);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new ListSavedStateCreator();
    }
}
