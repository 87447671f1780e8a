package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds MetaTimeSliderPreference saved state from a parcel and makes
 * empty typed arrays of it.
 */
final class TimeSliderSavedStateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new MetaTimeSliderPreference.SavedState(source);
    }

    public final Object[] newArray(int size) {
        return new MetaTimeSliderPreference.SavedState[size];
    }
}
