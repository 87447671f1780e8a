/*
 * Draws a 200-pixel hue ring around a filled center swatch, and dragging around the center picks
 * the swatch's hue. Lifting the finger calls the owning picker's changeListener. applyAlpha
 * changes only the swatch's transparency.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

final class HueRingView extends View {

	final AlphaColorPicker picker;
	
    private final RectF ringBounds = new RectF();
    /**
     * Color stops are spread evenly around the sweep. The first and last are equal, so the ring
     * closes without a seam and interpolateColor gives the same color at unit 0 and at unit 1.
     */
    private final int[] gradientColors = new int[] { 0xffff0000, 0xffff00ff,
            0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000 };

    private Paint ringPaint;
    private Paint centerPaint;

    private boolean highlighted;

    /**
     * Instantiates a new hue ring view.
     *
     * @param context the context
     */
    public HueRingView(AlphaColorPicker picker, Context context) {
        super(context);
        
        this.picker = picker;

        // The gradient is centered at (0, 0) because onDraw translates the canvas to the view
        // center before drawing.
        SweepGradient sweepGradientShader = new SweepGradient(0, 0, gradientColors, null);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setShader(sweepGradientShader);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(32);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStrokeWidth(5);

    }

    /**
     * Gets the current color.
     *
     * @return the color
     */
    public final int getColor() {
        return centerPaint.getColor();
    }
    
    /**
     * Sets the color.
     *
     * @param color the new color
     */
    public final void setColor(int color) {
        centerPaint.setColor(color);
    }

    /**
     * Applies the specified transparency to the current color
     *
     * @param alpha the new alpha
     */
    public final void applyAlpha(int alpha) {
        
    		
    		centerPaint.setAlpha(alpha);
    		invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Coordinates are taken relative to the ring center at (100, 100), matching onDraw's
        // canvas translation.
        float x = event.getX() - 100;
        float y = event.getY() - 100;
        Math.sqrt(x * x + y * y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float angle = (float) Math.atan2(y, x);
                // need to turn angle [-PI ; PI] to unit [0, 1]
                float unit = angle / 6.283185F;
                // atan2 yields a value from -PI to PI, so negative units wrap around. For example,
                // -PI/2 gives -0.25, which becomes 0.75.
                if (unit < 0) {
                    unit += 1;
                }
                // Each move replaces the whole swatch color, including any alpha set earlier by
                // applyAlpha.
                centerPaint.setColor(interpolateColor(gradientColors, unit));
                invalidate();
                break;

            // Returning true for DOWN keeps the MOVE and UP events of the same gesture coming to
            // this view.
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
                // Notifies the event
                picker.changeListener.onChanged();
                break;
        }
        return true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {

        // With a 32-pixel stroke the radius is 100 - 16 = 84, so the stroke spans 68 to 100 from
        // the center and stays inside the view.
        float huePaintRadius = 100 - ringPaint.getStrokeWidth() * 0.5f;
        canvas.translate(100, 100);

        ringBounds.set(-huePaintRadius, -huePaintRadius, huePaintRadius,
                huePaintRadius);

        canvas.drawOval(ringBounds, ringPaint);
        canvas.drawCircle(0, 0, 32, this.centerPaint);

        // The outline is a 5-pixel stroke at radius 37. Afterwards style and color are put back so
        // the next fill draws normally.
        if (this.highlighted) {
            int color = this.centerPaint.getColor();
            this.centerPaint.setStyle(Paint.Style.STROKE);

            canvas.drawCircle(0, 0, 32 + centerPaint.getStrokeWidth(), this.centerPaint);

            this.centerPaint.setStyle(Paint.Style.FILL);
            this.centerPaint.setColor(color);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is always 200 by 200 pixels, whatever the parent's specs say. The hard-coded
        // 100 offsets in onDraw and onTouchEvent depend on this size.
        setMeasuredDimension(200, 200);
    }

    private static int interpolateColor(int colors[], float unit) {
        if (unit <= 0) {
            return colors[0];
        }
        if (unit >= 1) {
            return colors[colors.length - 1];
        }

        // For example, unit 0.25 with 7 stops gives p = 1.5, so i = 1 and the color lies halfway
        // between stops 1 and 2.
        float p = unit * (colors.length - 1);
        int i = (int) p;
        p -= i;

        // now p is just the fractional part [0...1) and i is the index
        int c0 = colors[i];
        int c1 = colors[i + 1];

        int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
        int r = interpolate(Color.red(c0), Color.red(c1), p);
        int g = interpolate(Color.green(c0), Color.green(c1), p);
        int b = interpolate(Color.blue(c0), Color.blue(c1), p);

        return Color.argb(a, r, g, b);
    }

    private static int interpolate(int a, int b, float proportion) {
        // For example, a = 0, b = 255 and proportion 0.5 give 0 + round(127.5) = 128.
        return a + Math.round(proportion * (b - a));
    }
	
}
