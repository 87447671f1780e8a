package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds MetaMultiSelectListPreference saved state from a parcel and
 * makes empty typed arrays of it.
 */
final class MultiSelectSavedStateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new MetaMultiSelectListPreference.SavedState(source);
    }

    public final Object[] newArray(int size) {
        return new MetaMultiSelectListPreference.SavedState[size];
    }
}
