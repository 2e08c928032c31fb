/*
 * Draws a static tile over the item's background color. A white horizontal pill spans the tile,
 * with a larger white disc near its left end. A four-colored ring is stroked around the disc's
 * center, and a small gray symbol near the right is built from an arc and two vertical lines. No
 * data feeds the tile: every size comes from unit, one fortieth of the frame height. onDraw
 * reassigns circleX and circleSize partway through, so the second half of the drawing depends on
 * those reassignments.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.launcher.AppTile;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;

/**
 * Color Ring Tile
 * Shows colorful 4-segment ring and a gray icon
 */
public final class ColorRingView extends WidgetView {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Based on height, unlike width-based tiles: a 400 px tall tile gives 10 px.
     */
    public final float unit;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;

    /**
     * Scratch values rewritten on every draw. After onDraw returns they hold the gray symbol's
     * position and size.
     */
    public float circleX;
    public float circleY;
    public float circleSize;

    public ColorRingView(Context context, AppTile tile, boolean isHomeScreen, boolean isPreview) {
        super(context, tile);

        unit = frame.height() / 40f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        bounds = new RectF();

        Launcher.instance.getThemeColor();

        if (!isPreview) {
            // Preview tiles get no click listener.
            setOnClickListener(new TileClickListener2(14));
        }
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.CUSTOMVIEW;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        // Background
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(0.0f);
        paint.setStyle(Paint.Style.FILL);

        // Draw the pill (horizontal rounded rectangle)
        circleSize = 12 * unit;
        // With unit 10, circleSize is 120. The pill is inset 60 px from each side, and its
        // half-height and corner radius are both 120/3 + 120/5 = 64, so its ends are fully round.
        bounds.set(frame.left + (circleSize / 2), frame.centerY() - (circleSize / 3) - (circleSize / 5),
                frame.right - (circleSize / 2), frame.centerY() + (circleSize / 3) + (circleSize / 5));
        canvas.drawRoundRect(bounds, (circleSize / 3) + (circleSize / 5), (circleSize / 3) + (circleSize / 5), paint);

        // Draw white circle on the pill
        circleX = frame.left + circleSize + circleSize / 2;
        circleY = frame.centerY();
        canvas.drawCircle(circleX, circleY, circleSize, paint);

        // Draw colorful 4-segment circle
        paint.setStyle(Paint.Style.STROKE);
        // The ring has radius circleSize/2, half the disc's radius, and a 2.5-unit stroke, so it
        // lies inside the white disc.
        paint.setStrokeWidth(5 * unit / 2);
        bounds.set(circleX - (circleSize / 2), circleY - (circleSize / 2),
                circleX + (circleSize / 2), circleY + (circleSize / 2));

        // Red section
        paint.setColor(Color.parseColor("#ea4335"));
        // Negative sweeps run counterclockwise from the start angle. Red runs 310 to 210, yellow
        // 210 to 150, green 150 to 50, and blue 50 to -0.5. The segments meet end to end, leaving
        // an open gap between about 310 and 359.5 degrees.
        canvas.drawArc(bounds, 310f, -100f, false, paint);

        // Yellow section
        paint.setColor(Color.parseColor("#fbbc05"));
        canvas.drawArc(bounds, 210f, -60f, false, paint);

        // Green section
        paint.setColor(Color.parseColor("#34a853"));
        canvas.drawArc(bounds, 150f, -100f, false, paint);

        // Blue section
        paint.setColor(Color.parseColor("#4285f4"));
        path.reset();
        // On an empty path arcTo begins at the arc start. lineTo then adds a straight stroke from
        // the blue arc's end to the ring center.
        path.arcTo(bounds, 50f, -50.5f);
        path.lineTo(circleX, circleY);
        canvas.drawPath(path, paint);

        // Draw gray icon on the right
        circleX = frame.right - circleSize;
        circleSize = 2 * unit;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF888888);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * unit / 4);

        // Draw arc (partial circle)
        bounds.set(circleX - circleSize, circleY - circleSize,
                circleX + circleSize, circleY + circleSize);
        // Sweeping clockwise from 10 to 170 degrees draws the lower half of a circle of radius 2
        // units. The first line hangs a stem from the bottom of that arc to 1.5 * circleSize below
        // center. The second is a wider stroke (1.75 units) from the center up by circleSize.
        canvas.drawArc(bounds, 10f, 160f, false, paint);

        // Draw the line going down
        canvas.drawLine(circleX, circleY + circleSize, circleX, circleY + (3 * circleSize / 2), paint);

        // Draw the line going up (thicker)
        paint.setStrokeWidth(circleSize - (unit / 4));
        canvas.drawLine(circleX, circleY, circleX, circleY - circleSize, paint);

        // The base class icons are drawn last so they sit on top of the tile content.
        drawIcons(canvas);
    }
}
