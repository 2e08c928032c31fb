/*
 * Custom view for picking a grid column count from 4 to 8. It draws a horizontal track with five
 * evenly spaced ticks, a filled knob on the selected value, a title and a number label under each
 * tick. All geometry is recomputed from the view width on each onDraw, and the constructor assigns
 * no paints and no trackBounds, so these must be set before the first draw or touch. Touch
 * positions enter through updatePointer, which snaps to a value and calls setValue; setValue
 * vibrates and redraws only on a change, while setColumnCountSilently redraws without vibrating.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import app.launcher.LauncherActions;
import app.launcher.ThemeColors;

public final class GridColumnPicker extends View
{
    public GridColumnChangeListener gridColChangeListener;
    public float knobRadius;
    public TextPaint labelPaint;
    public Paint linePaint;
    /**
     * Five percent of the view width, updated on every draw; it also widens the outer edges of the
     * touch bands for 4 and 8.
     */
    public int padding;
    /**
     * Column count shown by the knob; it stays 0 until set, which falls into the default drawing
     * case.
     */
    public int selectedValue;
    public float tickHalfLength;
    public TextPaint titlePaint;
    public float topMargin;
    /**
     * Reused on every draw and read by touch snapping, so it must hold bounds from at least one
     * onDraw before touches are meaningful.
     */
    public RectF trackBounds;

    public GridColumnPicker(Context context)
    {
        super(context);
    }

    // Maps a touch x position to the nearest column count (4..8)
    private void setPointerSelected(float touchX)
    {
        // Each tick owns a band that reaches one eighth of the track width to each side. Example:
        // with left 50 and width 400, 5 owns x in (100, 200). An x past right + padding gives 8,
        // while an x left of the first band or exactly on a band edge reaches the last branch and
        // gives 4.
        if (touchX > trackBounds.left - (float)padding && touchX < trackBounds.left + 0.125F * trackBounds.width())
            setValue(4);
        else
        if (touchX > trackBounds.left + 0.25F * trackBounds.width() - 0.125F * trackBounds.width() && touchX < trackBounds.left + 0.25F * trackBounds.width() + 0.125F * trackBounds.width())
            setValue(5);
        else
        if (touchX > trackBounds.left + 0.5F * trackBounds.width() - 0.125F * trackBounds.width() && touchX < trackBounds.left + 0.5F * trackBounds.width() + 0.125F * trackBounds.width())
            setValue(6);
        else
        if (touchX > trackBounds.left + 0.75F * trackBounds.width() - 0.125F * trackBounds.width() && touchX < trackBounds.left + 0.75F * trackBounds.width() + 0.125F * trackBounds.width())
            setValue(7);
        else
        if (touchX > trackBounds.left + trackBounds.width() - 0.125F * trackBounds.width() && touchX < trackBounds.left + trackBounds.width() + (float)padding)
            setValue(8);
        else
        if (touchX > trackBounds.left + trackBounds.width() + (float)padding)
            setValue(8);
        else
            setValue(4);
    }

    /**
     * Static wrapper so callers outside the class can snap a touch position through the private
     * method.
     */
    public static void updatePointer(GridColumnPicker picker, float touchX)
    {
        picker.setPointerSelected(touchX);
    }

    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Example: width 1000 gives padding 50, topMargin 85, knobRadius 25, a track from (50, 85)
        // to (950, 160) with centre 122.5, and tick half-length 12.5.
        padding = (int)((float)getWidth() * 0.05F);
        topMargin = 1.7F * (float)padding;
        knobRadius = (float)padding * 0.5F;
        trackBounds.set(padding, topMargin, (float)getWidth() - (float)padding, topMargin + 3F * knobRadius);
        tickHalfLength = 0.5F * knobRadius;
        Paint paint = linePaint;
        paint.setStyle(Paint.Style.STROKE);
        // ThemeColors.textColor must be hex digits that parseColor accepts after "#", or drawing
        // throws IllegalArgumentException.
        paint.setColor(Color.parseColor((new StringBuilder("#")).append(ThemeColors.textColor).toString()));
        canvas.drawLine(trackBounds.left, trackBounds.centerY(), trackBounds.right, trackBounds.centerY(), linePaint);
        paint.setColor(Color.parseColor((new StringBuilder("#")).append(ThemeColors.textColor).toString()));
        canvas.drawLine(trackBounds.left, trackBounds.centerY() - tickHalfLength, trackBounds.left, trackBounds.centerY() + tickHalfLength, linePaint);
        canvas.drawLine(trackBounds.left + 0.25F * trackBounds.width(), trackBounds.centerY() - tickHalfLength, trackBounds.left + 0.25F * trackBounds.width(), trackBounds.centerY() + tickHalfLength, linePaint);
        canvas.drawLine(trackBounds.left + 0.5F * trackBounds.width(), trackBounds.centerY() - tickHalfLength, trackBounds.left + 0.5F * trackBounds.width(), trackBounds.centerY() + tickHalfLength, linePaint);
        canvas.drawLine(trackBounds.left + 0.75F * trackBounds.width(), trackBounds.centerY() - tickHalfLength, trackBounds.left + 0.75F * trackBounds.width(), trackBounds.centerY() + tickHalfLength, linePaint);
        canvas.drawLine(trackBounds.right, trackBounds.centerY() - tickHalfLength, trackBounds.right, trackBounds.centerY() + tickHalfLength, linePaint);
        Paint paint1 = linePaint;
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(Color.parseColor((new StringBuilder("#")).append(ThemeColors.textColor).toString()));
        // Values outside 4..8 draw the knob at x = 0 on the track's centre line.
        switch (selectedValue)
        {
        default:
            canvas.drawCircle(0.0F, trackBounds.centerY(), knobRadius, linePaint);
            break;

        case 4:
            canvas.drawCircle(trackBounds.left, trackBounds.centerY(), knobRadius, linePaint);
            break;

        case 5:
            canvas.drawCircle(trackBounds.left + 0.25F * trackBounds.width(), trackBounds.centerY(), knobRadius, linePaint);
            break;

        case 6:
            canvas.drawCircle(trackBounds.left + 0.5F * trackBounds.width(), trackBounds.centerY(), knobRadius, linePaint);
            break;

        case 7:
            canvas.drawCircle(trackBounds.left + 0.75F * trackBounds.width(), trackBounds.centerY(), knobRadius, linePaint);
            break;

        case 8:
            canvas.drawCircle(trackBounds.right, trackBounds.centerY(), knobRadius, linePaint);
            break;
        }
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setColor(Color.parseColor((new StringBuilder("#")).append(ThemeColors.textColor).toString()));
        // The title baseline sits 3.2 knob radii above the track centre at the view's left edge;
        // the labels below sit 3 radii under it, anchored at each tick's x according to
        // labelPaint's own alignment.
        canvas.drawText("Grid columns", 0.0F, trackBounds.centerY() - 3.2F * knobRadius, titlePaint);
        TextPaint textpaint = labelPaint;
        textpaint.setColor(Color.parseColor((new StringBuilder("#")).append(ThemeColors.textColor).toString()));
        canvas.drawText("4", trackBounds.left, 3F * knobRadius + trackBounds.centerY(), textpaint);
        canvas.drawText("5", trackBounds.left + 0.25F * trackBounds.width(), 3F * knobRadius + trackBounds.centerY(), textpaint);
        canvas.drawText("6", trackBounds.left + 0.5F * trackBounds.width(), 3F * knobRadius + trackBounds.centerY(), textpaint);
        canvas.drawText("7", trackBounds.left + 0.75F * trackBounds.width(), 3F * knobRadius + trackBounds.centerY(), textpaint);
        canvas.drawText("8", trackBounds.left + trackBounds.width(), 3F * knobRadius + trackBounds.centerY(), textpaint);
    }

    /**
     * No range check, no vibration and no equality test; the view always redraws.
     */
    public void setColumnCountSilently(int columns)
    {
        selectedValue = columns;
        invalidate();
    }

    /**
     * Repeated values are ignored, so moving within one band vibrates only once.
     */
    public void setValue(int i)
    {
        if (selectedValue != i)
        {
            LauncherActions.vibrate(this);
            selectedValue = i;
            invalidate();
        }
    }

    public void setonAllAppsIconGridColChange(GridColumnChangeListener listener)
    {
        gridColChangeListener = listener;
    }
}
