/*
 * Draws a clock tile: a background filled with the tile color, a white rule across the middle, the
 * hour and minute in large text in the upper half, and the weekday, day and month with the year
 * below them in the lower half. tick and refresh fill the string fields from the current time.
 * onDraw reads only those strings, so drawing never queries the clock itself. Redraws are
 * requested only while a non-preview view is attached, and a preview shows fixed sample values set
 * in the constructor.
 */
package app.tiles2;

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

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

public final class DigitalClockWidget3 extends WidgetView
        implements ClockListener, CalendarListener {

    public final Context context;
    public final boolean preview;

    public static final int STYLE_DEFAULT = 0;

    // =========================
    // State
    // =========================

    public String hours = "";
    public String minutes = "";
    /**
     * Hour pattern picked by updateTime from the device 24-hour setting, either "HH" or "hh".
     */
    public String timeFormat = "";

    public String dayOfWeek = "";
    public String dayOfMonth = "";
    public String monthName = "";
    public String yearText = "";

    /**
     * Replaced with a fresh instance set to the current time on every updateTime call.
     */
    public Calendar calendar;

    /**
     * Set on attach only for non-preview views and cleared on detach. Every callback checks it
     * before invalidate, so preview and detached views are never asked to redraw.
     */
    public boolean attached = false;

    // =========================
    // Paint & Rendering
    // =========================

    public final Paint linePaint;
    public final TextPaint textPaint;
    public final Path linePath;

    public final float height;
    public final float unit;

    public final float midY;

    public final float leftEdge;
    public final float rightEdge;

    public Typeface typeface;

    public DigitalClockWidget3(final Context context,
                               final AppTile tile,
                               final boolean android12,
                               final boolean isPreview) {

        super(context, tile);

        this.context = context;
        this.preview = isPreview;

        // The height is truncated to whole pixels before being stored as a float, and midY is
        // truncated the same way.
        height = (int) bounds.height();

        // Everything drawn scales from this unit of one fortieth of the height. For a 200 px tile
        // unit is 5: the time text is 75 px, the date text 35 px, and the rule is inset 25 px at
        // each end with a stroke about 1.67 px wide.
        unit = height / 40f;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        linePath = new Path();

        midY = (int) bounds.centerY();
        leftEdge = bounds.left;
        rightEdge = bounds.right;

        // Loaded from app assets at construction; onTypefaceChanged can replace it later.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp2.ttf");

        Launcher.instance.getThemeColor();

        // A preview gets its sample strings once and no click listener, so it neither updates nor
        // reacts to taps.
        if (preview) {
            setupPreviewTime();
        } else {
            setOnClickListener(new TileClickListener(context, 15));
        }
    }

    // =========================
    // Preview Mode
    // =========================

    private void setupPreviewTime() {
        hours = "09";
        minutes = "15";

        monthName = "Aug";
        yearText = "2023";
        dayOfMonth = "28";
        dayOfWeek = "Friday";
    }

    // =========================
    // Typeface API
    // =========================

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;

        if (attached) invalidate();
    }

    @Override
    public void tick() {

        // Both tick and refresh only rewrite the string fields, which onDraw picks up on the next
        // frame.
        updateTime();
        updateDate();

        if (attached) invalidate();
    }

    @Override
    public void onColorChanged(String timeZone) {
        if (attached) invalidate();
    }

    @Override
    public void refresh() {

        updateDate();
        updateTime();

        if (attached) invalidate();
    }

    // =========================
    // Lifecycle
    // =========================

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();

        if (!preview) {

            attached = true;

            // The no-argument Handler posts to the attaching thread's looper, and the task runs
            // 350 ms after attach.
            new Handler().postDelayed(
                    new WidgetRefreshTask(this, 9),
                    350
            );
        }
    }

    @Override
    public void onDetachedFromWindow() {

        // Cleared first, so callbacks that arrive after this point skip invalidate.
        attached = false;

        super.onDetachedFromWindow();
    }

    // =========================
    // Draw
    // =========================

    @Override
    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        drawBorder(canvas);

        RectF bounds = this.bounds;

        Paint lp = linePaint;

        // item.label supplies the hex digits and the '#' is prepended here.
        lp.setColor(Color.parseColor("#" + item.label));
        lp.setStyle(Paint.Style.FILL);

        canvas.drawRect(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                lp);

        lp.setColor(Color.parseColor("#FFFFFF"));
        lp.setStyle(Paint.Style.STROKE);
        lp.setStrokeWidth(unit / 3f);

        Path path = linePath;
        // The one Path is reset before each segment. Without the reset, the new line would be
        // appended to the old one and the text would run along both.
        path.reset();

        float margin = unit * 5;

        path.moveTo(leftEdge + margin, midY);
        path.lineTo(rightEdge - margin, midY);

        canvas.drawPath(path, lp);

        TextPaint tp = textPaint;

        tp.setTypeface(typeface);
        tp.setColor(Color.parseColor("#FFFFFF"));
        tp.setTextSize(unit * 15);
        tp.setStyle(Paint.Style.FILL);
        tp.setTextAlign(Paint.Align.CENTER);
        tp.setLetterSpacing(-0.02f);

        float yOffset = (height * 25) / 100f;

        path.reset();

        path.moveTo(
                leftEdge + unit,
                bounds.top + yOffset);

        path.lineTo(
                rightEdge - unit,
                bounds.top + yOffset);

        // Centered alignment centers the text along a path inset one unit at each side. An offset
        // of a third of the text size pushes it below the line, so 75 px text sits 25 px under it.
        canvas.drawTextOnPath(
                hours + ":" + minutes,
                path,
                0,
                (tp.getTextSize() / 3f),
                tp
        );

        tp.setTextSize(unit * 7);

        path.reset();

        path.moveTo(
                leftEdge,
                midY + yOffset
        );

        path.lineTo(
                rightEdge,
                midY + yOffset
        );

        // The date and the year share one path: the negative offset of one unit lifts the day text
        // above it, and an offset of one text size drops the year a full text height below.
        canvas.drawTextOnPath(
                dayOfWeek + " " + dayOfMonth + " " + monthName,
                path,
                0,
                -unit,
                tp
        );

        canvas.drawTextOnPath(
                yearText,
                path,
                0,
                tp.getTextSize(),
                tp
        );

        // Drawn last so the icons sit on top of the clock.
        drawIcons(canvas);
    }

    // =========================
    // Content setup
    // =========================

    @Override
    public void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    // =========================
    // Time Update
    // =========================

    public final void updateDate() {

        // Month and weekday are upper-cased; day and year stay as formatted.
        monthName = LauncherActions.formatNow(
                "MMM"
        ).toUpperCase();

        dayOfMonth = LauncherActions.formatNow(
                "dd"
        );

        dayOfWeek = LauncherActions.formatNow(
                "EEE"
        ).toUpperCase();

        yearText = LauncherActions.formatNow(
                "yyyy"
        );
    }

    public final void updateTime() {

        calendar = Calendar.getInstance();

        calendar.setTimeInMillis(
                System.currentTimeMillis()
        );

        // At 14:05, "HH" yields "14" and "hh" yields "02"; the minutes are "05" either way.
        if (android.text.format.DateFormat.is24HourFormat(context)) {

            timeFormat = "HH";

        } else {

            timeFormat = "hh";

            ((String) DateFormat.format(
                    "aa",
                    calendar
            )).toLowerCase();

        }

        hours = (String) DateFormat.format(
                timeFormat,
                calendar
        );

        minutes = (String) DateFormat.format(
                "mm",
                calendar
        );
    }
}
