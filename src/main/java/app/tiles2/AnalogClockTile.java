/*
 * Draws an analog clock face on a launcher tile: a background in the tile's colour, an outer ring
 * with twelve tick marks, and hour and minute hands. Hand angles come from getSecondsInDegree,
 * which reads the current time through three SimpleDateFormat fields that only createFormats sets,
 * and tick calls it. Until then the degrees array keeps its starting values, the fixed preview
 * pose or zeros. A non-preview tile starts a TileTickRunnable when attached to a window, and tick
 * and onColorChanged redraw only while the attached flag is set.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.text.TextPaint;

import com.torribex.wintileslauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import listeners.AnalogFaceListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class AnalogClockTile extends WidgetView implements AnalogFaceListener {
    public final float centerX;
    public final float centerY;
    public double angleRad;
    public float tickStartX;
    public float tickEndX;
    public final Paint paint;
    public final Path path;
    public final String[] colors;
    public final boolean preview;
    /**
     * Layout unit of one fortieth of the tile width, and every radius and stroke in onDraw is a
     * multiple of it. For example, a 400 px wide tile gives margin 10, a ring of radius 170, ticks
     * from 170 to 150, hands of 80 and 120, and a hand stroke of 25.
     */
    public final float margin;
    public static final int DEFAULT_FLAG = 0;
    public boolean detached = false;
    public boolean attached = false;
    public androidx.activity.TileTickRunnable refreshTask;
    public Handler handler;
    public SimpleDateFormat hourFormat;
    public SimpleDateFormat minuteFormat;
    public SimpleDateFormat secondFormat;
    public int hour;
    public int minute;
    /**
     * Angles in degrees: index 0 from the seconds, 1 for the minute hand and 2 for the hour hand.
     * onDraw reads indexes 2 and 1.
     */
    public final float[] degrees = new float[3];
    public float[] angles;
    public Date now;

    public AnalogClockTile(Context context, AppTile info, boolean isWide, boolean preview) {
        super(context, info);
        this.context = context;
        this.preview = preview;
        this.margin = bounds.width() / 40;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        Launcher.instance.getThemeColor();
        this.centerX = bounds.centerX();
        this.centerY = bounds.centerY();
        bounds.width();
        final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(null);
        colors = new String[]{"fefeff", "fefeff", "f0cb2f", "b4b9bf", "80b4b9bf", "f0e7d6"};
        // Preview tiles get fixed hand angles and no click listener, and getSecondsInDegree leaves
        // these values in place as long as createFormats has not run.
        if (preview) {
            degrees[0] = 120;
            degrees[1] = 60;
            degrees[2] = 305;
        } else {
            setOnClickListener(new TileClickListener(context, 4));
        }
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.ANALOG_CLOCK;
    }

    @Override
    public final void tick() {
        // The formats are rebuilt on each tick with Locale.getDefault(), which also makes them
        // available to getSecondsInDegree for the first time.
        createFormats();
        if (attached) invalidate();
    }

    @Override
    public final void onColorChanged(String value) {
        if (attached) invalidate();
    }

    public final void createFormats() {

        this.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
        this.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        this.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }

    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        // Without all three formats the array is returned unchanged, so a draw before the first
        // tick shows the stored angles.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            // The hour field receives the seconds value here. The minute hand gains 0.1 degree per
            // second and the hour hand 0.5 degree per minute, so at 3:20:30 the angles are 180,
            // 20*6+3 = 123 and 3*30+10 = 100.
            this.hour = Integer.parseInt(secondFormat.format(now));
            this.minute = Integer.parseInt(minuteFormat.format(now));
            int hour12 = Integer.parseInt(hourFormat.format(now));
            degrees[0] = hour * 6;
            degrees[1] = minute * 6 + 0.1f * hour;
            degrees[2] = hour12 * 30 + minute * 0.5f;
        }
        return degrees;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // Only live tiles set attached and start a TileTickRunnable built with this tile and code
        // 17, run once immediately. A preview never sets attached, so tick and onColorChanged
        // never invalidate it.
        if (!preview) {
            attached = true;
            handler = new Handler();
            refreshTask = new androidx.activity.TileTickRunnable(this, 17);
            refreshTask.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing attached stops tick and onColorChanged from calling invalidate on a tile that
        // is no longer in a window.
        detached = true;
        attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // Angles are read at the start of each draw, so once formats exist the hands show the time
        // at which the frame is drawn.
        angles = getSecondsInDegree();
        //BG fill
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.newStyledBuilder(paint, Paint.Style.FILL, "#"), item.label, paint);
        // item.label is used as a hex colour after a leading #, with the paint in fill mode for
        // this background.
        canvas.drawRoundRect(bounds, 0, 0, paint);

//OUTER CIRCLE
        paint.setStrokeWidth(margin / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#fefeff"));
        // A ring radius of 17 margins leaves a 3 margin gap on each side across the 40 margin
        // width.
        canvas.drawCircle(centerX, centerY, 17 * margin, paint);
//Tick marks
        for (int i = 0; i < 360; i += 30) {
            path.reset();
            // Twelve steps of 30 degrees give one radial tick each, from the ring at 17 margins
            // inward to 15 margins. The path is reset on each pass so only one segment is stroked
            // at a time.
            angleRad = i * Math.PI / 180;
            tickStartX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angleRad, 17 * margin, centerX);
            path.moveTo(tickStartX, (float) ItemFactory.polarY(angleRad, 17 * margin, centerY));
            tickEndX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angleRad, 15 * margin, centerX);
            path.lineTo(tickEndX, (float) ItemFactory.polarY(angleRad, 15 * margin, centerY));
            canvas.drawPath(path, paint);
        }

        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.newStyledBuilder(paint, Paint.Style.FILL, "#"), colors[5], paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(margin / 5);

        // Both hands share this wide stroke with round caps, so their ends are rounded.
        paint.setStrokeWidth(2.5f * margin);
        paint.setStrokeCap(Paint.Cap.ROUND);
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), colors[0], paint);
        // The hour hand angle is mirrored about 180 degrees before conversion to radians, e.g. 100
        // becomes 80 degrees, about 1.396 rad. The hand runs 8 margins from the centre, and the
        // minute hand below uses 12.
        angleRad = (180 - angles[2]) * Math.PI / 180;
        tickStartX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angleRad, 8 * margin, centerX);
        canvas.drawLine(centerX, centerY, tickStartX, (float) ItemFactory.polarY(angleRad, 8 * margin, centerY), paint);

        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), colors[1], paint);
        angleRad = (180 - angles[1]) * Math.PI / 180;
        tickStartX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angleRad, 12 * margin, centerX);
        canvas.drawLine(centerX, centerY, tickStartX, (float) ItemFactory.polarY(angleRad, 12 * margin, centerY), paint);
        // Resetting leaves the shared path empty for the next frame before drawIcons draws over
        // the hands.
        path.reset();
        drawIcons(canvas);
    }
}
