/*
 * SeekBar whose raw progress is seconds from 0 to 86400. setTime writes the seconds straight to
 * the progress, while getTime passes the progress through a DefaultDurationRounder, so it can
 * return a different time than was set.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.widget.SeekBar;

/**
 * Seek bar over a duration in seconds, up to a day; the time it gives is rounded to whole
 * minutes past a minute and to half hours past an hour.
 */
public class TimeSlider extends SeekBar {

    private final DurationRounder rounder = new DefaultDurationRounder();

    public TimeSlider(Context context) {
        super(context);
        setMax(24 * 3600);
    }

    public void setTime(long seconds) {
        setProgress((int) seconds);
    }

    public long getTime() {
        return rounder.round(getProgress());
    }
}
