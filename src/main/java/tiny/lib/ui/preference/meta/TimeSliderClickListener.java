package tiny.lib.ui.preference.meta;

import android.view.View;

/**
 * On click, applies a pending time to the owner's slider and sets the label from the slider's
 * resulting time. With no pending time, the click is ignored.
 */
final class TimeSliderClickListener implements View.OnClickListener {
    final MetaTimeSliderPreference owner;

    TimeSliderClickListener(MetaTimeSliderPreference owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        if (owner.pendingTime != null) {
            owner.slider.setTime(owner.pendingTime);
            owner.label.setText(owner.getLongDisplayValue(owner.slider.getTime()));
        }
    }
}
