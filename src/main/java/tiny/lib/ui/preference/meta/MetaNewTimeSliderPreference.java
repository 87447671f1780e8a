/*
 * Behaves exactly like MetaTimeSliderPreference except when saving state. Saving goes through
 * newSavedState, which produces this class's own SavedState. That state carries the same long time
 * in the same parcel layout, but it is recreated through its own CREATOR. Restoring still works
 * because the parent checks instanceof against its own SavedState, which this one extends.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

/**
 * The time slider preference under its newer name, with a saved state of its own type.
 */
public class MetaNewTimeSliderPreference extends MetaTimeSliderPreference {

    public MetaNewTimeSliderPreference(Context context) {
        super(context);
    }

    public MetaNewTimeSliderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaNewTimeSliderPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    MetaTimeSliderPreference.SavedState newSavedState(Parcelable superState) {
        return new SavedState(superState);
    }

    static class SavedState extends MetaTimeSliderPreference.SavedState {

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new NewTimeSliderSavedStateCreator();
    }
}
