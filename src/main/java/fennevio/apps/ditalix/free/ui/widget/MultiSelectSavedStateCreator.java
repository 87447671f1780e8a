/*
 * Parcelable creator that rebuilds SpecificMSListPreference.SavedState from a parcel and makes
 * typed arrays of it for state restore.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class MultiSelectSavedStateCreator implements Parcelable.Creator {
    /*
        Public methods
     */

    @Override
    public final Object createFromParcel(Parcel in) {
        return new SpecificMSListPreference.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SpecificMSListPreference.SavedState[size];
    }
}
