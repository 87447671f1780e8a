/*
 * Parcelable creator that rebuilds CustomTimePicker.SavedState from a Parcel and allocates arrays
 * of it when Android restores view state.
 */
package tiny.lib.ui.preference.widgets;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<CustomTimePicker.SavedState> {

	@Override
	public final CustomTimePicker.SavedState createFromParcel(Parcel in) {
		return new CustomTimePicker.SavedState(in, (byte) 0);
	}

	@Override
	public final CustomTimePicker.SavedState[] newArray(int size) {
		return new CustomTimePicker.SavedState[size];
	}


}
