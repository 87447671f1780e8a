package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds MetaSliderPreference saved state from a parcel and makes empty
 * typed arrays of it.
 */
final class SliderSavedStateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new MetaSliderPreference.SavedState(source);
    }

    public final Object[] newArray(int size) {
        return new MetaSliderPreference.SavedState[size];
    }
}
