/*
 * Surface view that acts as a render target for GLEngine, which draws into it while this class
 * tracks surface size, visibility and a horizontal scroll offset. Surface callbacks drive the
 * engine: creation registers the view as a target, a change records size and visibility and asks
 * for drawing, and destruction hides and unregisters it. Touches go to both the engine and a
 * gesture detector, whose scrolls and flings move an offset kept between 0 and 1 and push it to
 * the engine. A fling is animated by posting this view as a Runnable until the scroller stops.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.GLEngine;
import fennevio.apps.ditalix.free.utils.RenderTarget;

import javax.microedition.khronos.egl.EGLSurface;

import tiny.lib.misc.widget.SmoothScroller;

import unnamed.AppLog;

public class WSurfaceView extends SurfaceView implements Runnable, GestureDetector.OnGestureListener,
        SurfaceHolder.Callback, View.OnTouchListener, RenderTarget {
    /*
        Instance variables
     */

    private int format;
    private SurfaceHolder holder;
    private int surfaceHeight;
    private int surfaceWidth;
    private EGLSurface surface;
    private GestureDetector gestureDetector;
    private SmoothScroller scroller;
    /**
     * Horizontal offset sent to GLEngine and kept in [0, 1] by scrolls and flings. 0.5 is the
     * centre, used when a surface is created and when scrolling is turned off.
     */
    private float offset;
    private float currentX;
    /**
     * Scroller x from the previous fling step; run moves the offset by the change since then.
     */
    private float lastTouchX;
    private boolean scrollEnabled;
    /**
     * The last visibility applied; isVisible also requires a nonzero surface width.
     */
    private boolean visible;
    private DisplayMetrics displayMetrics;
    /**
     * Reported through isBusy and set only by setRemoved.
     */
    private boolean removed;
    // The visibility asked for while no surface exists; surfaceChanged shows the view with it.
    private boolean pendingVisible = true;

    /*
        Public constructors
     */

    public WSurfaceView(Context context) {
        super(context);
        initialize();
    }

    public WSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /*
        Instance methods
     */

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The metrics are reread after a configuration change because onTouch uses them to measure
        // the gap between this view and the screen edges.
        displayMetrics = getResources().getDisplayMetrics();
    }

    private void initialize() {
        displayMetrics = getResources().getDisplayMetrics();
        offset = 0.0f;
        getHolder().addCallback(this);
        AppSettings.getPrefs().getConfig().applyAsync();
        scroller = new SmoothScroller(getContext());
        gestureDetector = new GestureDetector(getContext(), this);
    }

    /*
        Final methods
     */

    @Override
    public void draw(Canvas canvas) {
        // no-op
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    @Override
    public EGLSurface getSurface() {
        return surface;
    }

    @Override
    public void setSurface(EGLSurface surface) {
        this.surface = surface;
    }

    @Override
    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    @Override
    public final boolean isBusy() {
        return removed;
    }

    public void setRemoved(boolean value) {
        removed = value;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean isVisible() {
        // surfaceDestroyed sets surfaceWidth to 0, so this returns false after destruction even if
        // visible is still true.
        return visible && surfaceWidth != 0;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Only hiding is forwarded here. Becoming visible again waits for surfaceChanged or
        // updateVisibility.
        if (visibility != View.VISIBLE) {
            GLEngine.getInstance().requestVisibilityChange(this, false);
            visible = false;
        }
    }

    public void setHolder(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AppLog.logDebugPair(View.class.getSimpleName(), "surfaceCreated()");
        // A new surface starts with the offset centred at 0.5, and the engine is told before the
        // view registers as a target.
        offset = 0.5f;
        GLEngine.getInstance().updateOffsets(offset, 0.0f);
        this.holder = holder;
        GLEngine.getInstance().addTarget(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        AppLog.logDebugPair(View.class.getSimpleName(), "surfaceChanged()");
        this.holder = holder;
        this.format = format;
        // The size comes from the system display metrics, not from the width and height passed in.
        // A view smaller than the screen therefore still reports the full screen size.
        surfaceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        surfaceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Applies the visibility that updateVisibility asked for while no surface existed;
        // pendingVisible starts as true.
        visible = pendingVisible;
        GLEngine.getInstance().requestVisibilityChange(this, visible);
        // Touch handling begins only once the surface has a size.
        setOnTouchListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        AppLog.logDebugPair(WSurfaceView.class.getSimpleName(), "surfaceDestroyed()");
        // The view hides before it is removed as a target. Zeroing the width afterwards makes
        // isVisible and updateVisibility treat the view as having no surface.
        GLEngine.getInstance().requestVisibilityChange(this, false);
        GLEngine.getInstance().removeTarget(this);
        surfaceWidth = 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The engine receives the gap between the screen and this view's measured size; for
        // example, a 1080 px wide screen and a 1000 px wide view give 80.
        GLEngine.getInstance().dispatchTouch(motionEvent, displayMetrics.widthPixels - this.getMeasuredWidth(),
                displayMetrics.heightPixels - this.getMeasuredHeight());
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes every touch, so the gesture detector sees the whole sequence.
        return true;
    }

    public final void updateVisibility(boolean vis) {
        visible = vis;
        // With a surface, the request goes to the engine at once, and the view is made focusable
        // and redrawn. Without one, the value waits in pendingVisible until surfaceChanged.
        if (surfaceWidth != 0) {
            GLEngine.getInstance().requestVisibilityChange(this, (vis && surfaceWidth != 0));
            setFocusable(true);
            setFocusableInTouchMode(true);
            invalidate();
        }
        else
            pendingVisible = vis;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops any running fling. Returning true lets the detector go on to report
        // scrolls and flings.
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // no-op
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        if (scrollEnabled) {
            AppLog.logDebug("OnScroll:  distanceX: %s, distanceY: %s, offset: %s", distanceX, distanceY, offset);
            // Each pixel of distanceX moves the offset by 0.0004, so a 250 px drag moves it by
            // 0.1; the result is clamped to [0, 1].
            offset = Math.max(0.0f, Math.min(1.0f, offset
                    + (0.0004f * distanceX)));
            GLEngine.getInstance().updateOffsets(offset, 0.0f);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // no-op
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (scrollEnabled) {
            // The fling starts from the first down x with negated velocity and unbounded x range,
            // so only the [0, 1] clamp in run stops it early. post(this) starts the animation
            // loop.
            lastTouchX = e1.getX();

            scroller.fling((int) e1.getX(), 0, (int) -velocityX, 0, Integer.MIN_VALUE,
                    Integer.MAX_VALUE, 0, 0);
            post(this);
        }
        return true;
    }

    @Override
    public void run() {
        // Each step advances the scroller and turns the x change since the last step into offset
        // change at the same 0.0004 per pixel as onScroll; a 500 px change gives 0.2. Disabling
        // scrolling ends the loop at its next step.
        if (scroller.computeScrollOffset() && scrollEnabled) {
            currentX = scroller.getCurrX();
            float diff = currentX - lastTouchX;
            lastTouchX = currentX;
            offset = offset + (0.0004f * diff);

            // keep the offset within [0, 1] and stop the fling at the edges
            if (offset < 0) {
                offset = 0;
                scroller.forceFinished(true);
            }
            else if (offset > 1) {
                offset = 1;
                scroller.forceFinished(true);
            }
            GLEngine.getInstance().updateOffsets(offset, 0.0f);
            // Reposting continues the animation on the next pass of the message queue until the
            // scroller finishes or an edge stops it.
            if (scroller.isFinished() == false)
                post(this);
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
        // Turning scrolling off sends the centre offset 0.5 to the engine; the offset field itself
        // is left unchanged.
        if (!this.scrollEnabled)
            GLEngine.getInstance().updateOffsets(0.5f, 0.0f);
    }
}
