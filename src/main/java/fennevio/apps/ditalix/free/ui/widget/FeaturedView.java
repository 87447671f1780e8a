/*
 * Theme icon that cycles through featured themes. Each constructor runs initialize, which creates
 * a handler, a RefreshTask bound to this view and an empty history list, then posts the first
 * refresh. RefreshTask reads and updates themes, currentTheme and stopped, then reposts itself.
 * stop only sets a flag that the task checks on its next run.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import tiny.lib.misc.utils.HandlerFactory;

import unnamed.ThemePreset;

public class FeaturedView extends ThemeIcon implements View.OnClickListener {
    /*
        Instance variables
     */

    Handler handler;
    Runnable refreshTask;
    /**
     * Themes already shown in the current round. RefreshTask skips them and clears the list once
     * no other candidate remains.
     */
    ArrayList<ThemePreset> themes;
    /**
     * Once set, RefreshTask neither changes the theme nor reposts, which ends the cycle.
     */
    boolean stopped;
    ThemePreset currentTheme;

    /*
        Public constructors
     */

    public FeaturedView(Context context, AttributeSet attributeSet,
                        int defStyle) {
        super(context, attributeSet, defStyle);
        initialize();
    }

    public FeaturedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public FeaturedView(Context context) {
        super(context);
        initialize();
    }

    /*
        Instance methods
     */

    private void initialize() {
        handler = HandlerFactory.create((Handler.Callback) null);
        refreshTask = new RefreshTask(FeaturedView.this);
        themes = new ArrayList<ThemePreset>();

        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // Pending runs are removed before posting, so repeated calls restart the cycle instead of
        // stacking parallel ones.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    public final void stop() {
        stopped = true;
    }
}
