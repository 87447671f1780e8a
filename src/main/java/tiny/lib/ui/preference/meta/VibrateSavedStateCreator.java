package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds MetaVibratePreference saved state from a parcel and makes empty
 * typed arrays of it.
 */
final class VibrateSavedStateCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel source) {
        return new MetaVibratePreference.SavedState(source);
    }

    public final Object[] newArray(int size) {
        return new MetaVibratePreference.SavedState[size];
    }
}
