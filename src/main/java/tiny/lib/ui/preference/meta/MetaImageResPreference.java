/*
 * Keeps a resource name String as its value and carries it across instance-state save and restore.
 * onSaveInstanceState wraps the base state in a SavedState holding the name.
 * onRestoreInstanceState unwraps it, restores the base part, then sets the value. SavedState
 * writes the base state first and the name second, and its Parcel constructor reads them in that
 * order.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Preference whose value is the name of an image resource, listed as ImageResEntry items.
 */
public class MetaImageResPreference extends MetaPreference {

    public MetaImageResPreference(Context context) {
        super(context);
    }

    public MetaImageResPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaImageResPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // A value that is not a String throws ClassCastException; null stays null.
        state.resourceName = (String) getValue();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state not produced here goes to the base unchanged.
        if (state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            // The base part is restored first, and the name is applied after it.
            setValue(((SavedState) state).resourceName);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class SavedState extends Preference.BaseSavedState {
        String resourceName;

        /**
         * Must read after super, mirroring the order in writeToParcel.
         */
        public SavedState(Parcel source) {
            super(source);
            resourceName = source.readString();
        }

        /**
         * The name stays null until onSaveInstanceState sets it.
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(resourceName);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new ImageResSavedStateCreator();
    }
}
