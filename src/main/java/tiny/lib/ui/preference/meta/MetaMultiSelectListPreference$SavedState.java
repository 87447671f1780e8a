package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

public class MetaMultiSelectListPreference$SavedState extends Preference.BaseSavedState {
    boolean[] selected;
    boolean showing;


    /**
     * The read order must match writeToParcel: super state, then the boolean array, then the
     * showing flag.
     */
    public MetaMultiSelectListPreference$SavedState(Parcel source) {
        super(source);
        selected = source.createBooleanArray();
        showing = source.readInt() == 1;
    }

    public MetaMultiSelectListPreference$SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBooleanArray(selected);
        // showing is written as 1 or 0; the reading constructor treats only 1 as true.
        dest.writeInt(showing ? 1 : 0);
    }

    public static final Parcelable.Creator<MetaMultiSelectListPreference$SavedState> CREATOR = new MultiSelectSavedStateCreator();
}
