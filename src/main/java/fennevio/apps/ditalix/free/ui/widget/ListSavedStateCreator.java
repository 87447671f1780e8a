/*
 * Parcelable creator that rebuilds SpecificListPreference.SavedState objects from a parcel and
 * allocates typed arrays of them, so Android can restore the list preference's saved state.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class ListSavedStateCreator implements Parcelable.Creator {
    /* (non-Javadoc)
     * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        return new SpecificListPreference.SavedState(in);
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final Object[] newArray(int size) {
        return new SpecificListPreference.SavedState[size];
    }
}
