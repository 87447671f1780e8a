/*
 * Parcelable creator that rebuilds MetaImageResPreference saved state from a parcel and makes
 * empty typed arrays of it.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageResSavedStateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new MetaImageResPreference.SavedState(source);
    }

    public final Object[] newArray(int size) {
        return new MetaImageResPreference.SavedState[size];
    }
}
