/*
 * Draws a themed clock tile as three concentric rings (hours outermost, minutes at 80% and seconds
 * at 65% of the radius), each with a theme-coloured sweep from twelve o'clock, a white marker and
 * grey notches, plus the time written across the centre. Geometry is fixed in the constructor from
 * the widget bounds. Each onDraw reads the clock through getSecondsInDegree, which fills a reused
 * angle buffer and refreshes the hour, minute and AM/PM texts. Outside preview, attaching sets
 * running and starts a TileTickRunnable. tick rebuilds the formatters and invalidates only while
 * running is set, and detaching clears it.
 */
package app.tiles2;

import static android.graphics.Paint.Align.CENTER;
import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;

import androidx.activity.TileTickRunnable;
import androidx.activity.result.ArithmeticStringHelpers;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import listeners.AnalogFaceListener;
import app.view.WidgetType;
import app.view.WidgetView;

import com.torribex.wintileslauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClockView3 extends WidgetView implements AnalogFaceListener {


    public final Context clockContext;
    public final boolean preview;
    public Calendar calendar;
    public boolean detached = false;

    public Date currentDate;
    public SimpleDateFormat secondFormat, minuteFormat, hourFormat;

    public int seconds, minutes;
    /**
     * Once onDraw has run, this is the same array object as degreeBuffer, because
     * getSecondsInDegree returns the buffer itself rather than a copy.
     */
    public float[] handDegrees;
    public static final int defaultVariant = 0;
    public Handler handler;
    public float currentHour;
    public TileTickRunnable tickTask;

    /**
     * Outer hour-ring radius: strokeUnit * 15.5 - strokeUnit / 2, which is 15 stroke units. A
     * 350-pixel-wide bounds gives 10 * 15 = 150.
     */
    public final float radius;
    public final float centerX, centerY, halfStroke, strokeUnit;

    public final Paint handPaint;

    /**
     * Index 0 holds the second angle, 1 the minute angle and 2 the hour angle, all in degrees
     * clockwise from twelve o'clock. It is reused every frame instead of allocating a new array.
     */
    public final float[] degreeBuffer = new float[3];
    public final RectF arcBounds;
    public final TextPaint textPaint;
    public final Path textPath;
    public final Typeface typeface;
    /**
     * hourPattern switches between HH and hh on every draw. amPmText stays empty in 24-hour mode,
     * so the lower text line then draws nothing.
     */
    public String hourPattern, amPmText = "", hourText = "", minutePattern = "mm", minuteText = "";
    public boolean running = false;

    @Override
    public final void onColorChanged(String key) {
        // The key is ignored: any colour change redraws the whole face, and onDraw re-reads the
        // theme colour each frame.
        if (running) invalidate();
    }

    @Override
    public final void tick() {
        // This only refreshes the formatters. The time itself is read later in onDraw, so the
        // picture reflects the moment of drawing, not the moment of the tick.
        updateFormats();
        if (running) invalidate();
    }

    // Angles of the second, minute and hour arcs; also refreshes the time texts.
    public float[] getSecondsInDegree() {
        // A fresh Calendar on each call captures the current moment, and the AM/PM, hour and
        // minute texts below are all formatted from it.
        this.calendar = Calendar.getInstance();
        this.currentDate = calendar.getTime();
        // While any formatter is null (updateFormats sets them), the buffer comes back untouched.
        // That keeps the preview angles written by the constructor.
        if (!(secondFormat == null || (minuteFormat == null) || hourFormat == null)) {
            this.seconds = Integer.parseInt(secondFormat.format(currentDate));
            this.minutes = Integer.parseInt(minuteFormat.format(currentDate));
            int hours = Integer.parseInt(hourFormat.format(currentDate));
            float[] degreeBuffer = this.degreeBuffer;
            // Example at 03:20:30: seconds 30 gives 180°, minutes 20*6 + 30*0.1 gives 123°, and
            // hours 3*30 + 20*0.5 gives 100°. Because hh yields 01–12, at 12:30 the hour angle is
            // 375°, which onDraw wraps.
            degreeBuffer[0] = (float) (seconds * 6);
            degreeBuffer[1] = (float) (minutes * 6) + (seconds * 0.1f);
            degreeBuffer[2] = (float) (hours * 30) + (minutes * 0.5f);

            // The 24-hour setting only changes the displayed hour text. The hour angle always
            // comes from the 12-hour hourFormat.
            if (DateFormat.is24HourFormat(clockContext)) {
                hourPattern = "HH";
                amPmText = "";
            } else {
                amPmText = (String) DateFormat.format("aa", calendar);
                hourPattern = "hh";
            }
            hourText = (String) DateFormat.format(hourPattern, this.calendar);
            minuteText = String.valueOf(DateFormat.format(minutePattern, this.calendar));
            return degreeBuffer;

        }
        return degreeBuffer;
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            running = true;
            this.detached = false;
            // The no-argument Handler binds to the Looper of the thread that is attaching the
            // view.
            handler = new Handler();
            tickTask = new TileTickRunnable(this, 18);
            tickTask.run();

        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With running false, tick and onColorChanged no longer invalidate.
        detached = true;
        running = false;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        handDegrees = getSecondsInDegree();
        final Paint paint = handPaint;

        {
            ArithmeticStringHelpers.setHexColor(new StringBuilder("#26"), Launcher.instance.getThemeColor(), paint);
            paint.setStyle(FILL);
            final RectF shapeBounds = bounds;
            final float halfStroke = this.halfStroke;
            canvas.drawRoundRect(shapeBounds.left + halfStroke, shapeBounds.top + halfStroke, shapeBounds.right - halfStroke , shapeBounds.bottom - halfStroke, 0f, 0f, handPaint);
            ArithmeticStringHelpers.setHexColor(new StringBuilder("#26"), Launcher.instance.getThemeColor(), paint);
            paint.setStrokeWidth(strokeUnit * 3);
            ArithmeticStringHelpers.setHexColor(ItemFactory.styledPrefix(paint, STROKE, "#80"), Launcher.instance.getThemeColor(), paint);
            //とけい面の設定
            RectF arcBounds = this.arcBounds;
            float centerX = this.centerX;
            float radius = this.radius;
            float centerY = this.centerY;
            // arcBounds is reused: it is set here for the hour ring, then reset below for the
            // minute and second rings, so each ring's drawing must follow its own set call.
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            canvas.drawArc(arcBounds, 0f, 360f, false, paint);

            ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), Launcher.instance.getThemeColor(), paint);

            // The modulo wraps the twelve o'clock hour. At 12:30, hh gives 12, so 12*30 + 30*0.5 =
            // 375°, which is drawn as a 15° sweep.
            canvas.drawArc(arcBounds, -90f, (handDegrees[2] %360), false, paint);
            // The h pattern gives 1–12, and the white 30° segment starts at currentHour*30 - 90.
            // For example, 3 gives 0°, the three o'clock position, and the segment spans to four.
            currentHour = Integer.parseInt(DateFormat.format("h", java.util.Calendar.getInstance()).toString());

            paint.setColor(Color.WHITE);
            canvas.drawArc( arcBounds, ((currentHour * 30)-90), 30f,false, paint);

            paint.setColor(Color.DKGRAY);

            // Twelve 1° notches. Starting at -90.5 centres each one on -90 + i*30, the hour
            // positions.
            for (int i = 0; i < 12; i++) canvas.drawArc( arcBounds, -90.5f + (i * 30), 1f, false, paint);

            paint.setStrokeWidth(strokeUnit);
            paint.setColor(Color.parseColor(ItemFactory.styledPrefix(paint, STROKE, "#80").append(Launcher.instance.getThemeColor()).toString() ));
            // The minute ring sits at 80% of the outer radius, 120 for a radius of 150.
            float minuteRadius = (80f * radius) / 100f;
            arcBounds.set(centerX - minuteRadius, centerY - minuteRadius, centerX + minuteRadius, centerY + minuteRadius);

            canvas.drawArc(arcBounds, 0f, 360f, false, paint);
            ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), Launcher.instance.getThemeColor(), paint);
            // No modulo is needed here: the largest minute angle, at 59:59, is 354 + 5.9 = 359.9°.
            canvas.drawArc(arcBounds, -90f, handDegrees[1], false, paint);

            int currentMinute = Integer.parseInt(DateFormat.format("m", java.util.Calendar.getInstance()).toString());
            paint.setColor(Color.WHITE);
            // The m pattern gives 0–59 without padding, and the 6° white segment starts at that
            // minute's position.
            canvas.drawArc( arcBounds, (((currentMinute * 6) - 90f)), 6f ,false, paint);
            paint.setColor(Color.DKGRAY);

            for (int i = 0; i < 60; i++) canvas.drawArc(arcBounds, -90.5f + (i * 6), 1f,false, paint);
            paint.setColor(Color.parseColor(new StringBuilder("#80") + Launcher.instance.getThemeColor()));

            // The second ring sits at 65% of the radius, 97.5 for a radius of 150.
            float secondRadius = (65f * radius) /100f;

            arcBounds.set(centerX - secondRadius, centerY - secondRadius, centerX + secondRadius, centerY + secondRadius);
            canvas.drawArc( arcBounds,0f, 360f,false, paint);
            ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), Launcher.instance.getThemeColor(), paint);
            canvas.drawArc(arcBounds, -90f, handDegrees[0],false, paint);
            paint.setColor(Color.WHITE);
            // A white 6° marker starts exactly where the theme-coloured second sweep ends.
            canvas.drawArc(arcBounds, handDegrees[0] - 90, 6,false, paint);
            paint.setColor(Color.DKGRAY);

            for (int i = 0; i < 60; i++) canvas.drawArc( arcBounds, -90.5f + (i * 6), 1f, false, paint);
            float v = strokeUnit / 3;
            paint.setStrokeWidth(v);
            paint.setColor(Color.parseColor(ItemFactory.styledPrefix(paint, STROKE, "#").append(Launcher.instance.getThemeColor()).toString()));
            // An outline circle sits just beyond the hour ring at radius + strokeUnit +
            // strokeUnit/3, for example 150 + 10 + 3.33 = 163.33.
            canvas.drawCircle(centerX, centerY, radius + strokeUnit + v, paint);

            final TextPaint textPaint = this.textPaint;
            textPaint.setTypeface(typeface);

            // The time text is 26% of the radius. CENTER alignment places it at the midpoint of a
            // path spanning the bounds, which centres it horizontally.
            textPaint.setTextSize((radius * 26) / 100f);
            textPaint.setStyle(FILL);
            textPaint.setTextAlign(CENTER);
            textPaint.setColor(Color.WHITE);
            final Path path = this.textPath;

            path.reset();
            // The baseline sits strokeUnit - 4 pixels above the centre.
            path.moveTo(bounds.left, centerY - strokeUnit + 4.0f);
            path.lineTo(bounds.right, centerY - strokeUnit + 4.0f);
            canvas.drawTextOnPath(hourText + " : " + minuteText, path, 0f, 0f, textPaint);
            textPaint.setTextSize((radius * 17f) / 100f);

            String amPm = this.amPmText;
            // A vOffset of five stroke units places the lower-cased marker below the time on the
            // same path.
            canvas.drawTextOnPath(amPm.toLowerCase(), path, 0f, strokeUnit * 5, textPaint);

        }

        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.ANALOG_CLOCK;
    }

    public final void updateFormats() {
        // New formatters on each tick pick up the current default Locale. ss, mm and hh give
        // zero-padded seconds, minutes and 01–12 hours.
        this.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
        this.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        this.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }


    public AnalogClockView3(final Context context, final AppTile tile, final boolean hasBorder, final boolean preview) {
        super(context, tile);
        this.clockContext = context;
        this.preview = preview;
        final float width = bounds.width();
        bounds.height();
        // All geometry scales with the bounds width: strokeUnit = width/35, so 350 pixels gives 10
        // and halfStroke 5. These final fields are computed once, so later bounds changes do not
        // rescale the rings.
        this.strokeUnit = width / 35f;
        this.halfStroke = strokeUnit / 2.0f;
        this.handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        this.arcBounds = new RectF();
        this.centerX = this.bounds.centerX();
        this.centerY = this.bounds.centerY();
        radius = (strokeUnit * 1550f) / 100f - halfStroke;

        Launcher.instance.getThemeColor();
        // This also overwrites the launcher-wide typeface with the default.
        typeface = Launcher.instance.typeface = Typeface.DEFAULT;
        if (preview) {

            // Preview angles are second 120°, minute 60° and hour 305°, paired with fixed 09:15 AM
            // texts. No click listener is attached in preview.
            degreeBuffer[0] = 120f;
            degreeBuffer[1] = 60f;
            degreeBuffer[2] = 305f;
            hourText = "09";
            minuteText = "15";
            amPmText = "AM";
        } else {
            setOnClickListener(new TileClickListener(context, 5));
        }


    }

}
