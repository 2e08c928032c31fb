/*
 * Shows a digital clock tile: the time with an optional AM/PM marker near the top, and the short
 * weekday and a large day of month along the bottom, over a fill in the tile's colour. updateTime
 * fills the five text fields from the system clock and the 24-hour setting, tick calls it and
 * redraws, and onDraw only lays out what those fields hold. Preview tiles keep fixed sample text
 * and never become attached, so none of the callbacks redraw them.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;

import com.torribex.wintileslauncher.Launcher;

import java.util.Calendar;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class DigitalClockTile3 extends WidgetView implements ClockListener {
    public final float margin;
    public final TextPaint textPaint13;
    public Typeface typeface;
    public Calendar mCalendar;
    public String hourPattern;
    public final boolean preview;
    public boolean attached = false;
    public final Path path;
    public final Paint paint;
    public String hourText = "";
    public String minuteText = "";
    public String amPmText = "";
    public String dayOfWeekText = "";
    public String dayOfMonthText = "";
    public static final int DEFAULT_FLAG = 0;
    public DigitalClockTile3(Context context, AppTile info, boolean isWide, boolean preview) {
        super(context, info);
        this.preview = preview;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint13 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint13.setColor(Color.WHITE);
        textPaint13.setTextAlign(Paint.Align.CENTER);
        // Layout unit of one thirty-sixth of the width. For a 360 px tile margin is 10, so the
        // time is 40 px text on a baseline at y 80 and the day of month is 100 px text.
        margin = bounds.width() / 36;
        path = new Path();
        Launcher.instance.getThemeColor();
        // The default typeface is stored both on the shared Launcher instance and locally, and
        // onTypefaceChanged can later replace the local one.
        typeface = Launcher.instance.typeface = Typeface.DEFAULT;
        if (preview) {
            hourText = "09";
            minuteText = "15";
            amPmText = "am";
            dayOfMonthText = "07";
            dayOfWeekText = "Sun";
        } else {
            setOnClickListener(new TileClickListener(context, 18));
        }
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public final void tick() {
        updateTime();
        if (attached) invalidate();
    }

    @Override
    public final void onColorChanged(String value) {
        if (attached) invalidate();
    }

    public final void updateTime() {
        // The Calendar is created once and reset to the current millisecond on every update rather
        // than allocated per tick.
        if (mCalendar == null) mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // With the 24-hour setting the hour is 00 to 23 and the marker is blank. Otherwise the
        // hour is 01 to 12 and the marker is upper-cased, e.g. PM.
        if (DateFormat.is24HourFormat(context)) {
            hourPattern = (String) DateFormat.format("HH", mCalendar);
            amPmText = "";
        } else {
            amPmText = ((String) DateFormat.format("aa", mCalendar)).toUpperCase();
            hourPattern = (String) DateFormat.format("hh", mCalendar);
        }

        // the formatted hour contains only digits, so formatting it again keeps it unchanged
        hourText = (String) DateFormat.format(hourPattern, mCalendar);
        minuteText = (String) DateFormat.format("mm", mCalendar);
        // Weekday and day of month come from LauncherActions.formatNow with the patterns EEE and
        // dd, not from mCalendar.
        dayOfWeekText = LauncherActions.formatNow("EEE");
        dayOfMonthText = LauncherActions.formatNow("dd");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // Live tiles post a MultiTaskRunnable, built with this tile and code 24, to run 350 ms
            // after attachment.
            new Handler().postDelayed(new androidx.activity.MultiTaskRunnable(this, 24), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // The background colour is item.label read as hex after a leading #.
        paint.setColor(Color.parseColor("#" + item.label));
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        textPaint13.setTypeface(typeface);
        textPaint13.setTextSize(margin * 4);
        textPaint13.setTextAlign(Paint.Align.LEFT);
        path.reset();
        // The y of 8 margins is an absolute canvas coordinate, not offset by bounds.top, and the
        // text is left-aligned from 2 margins in. In 24-hour mode the string ends in a space, e.g.
        // 14:05 followed by a blank marker.
        path.moveTo(bounds.left + 2 * margin, 8 * margin);
        path.lineTo(bounds.right, 8 * margin);
        canvas.drawTextOnPath(hourText + ":" + minuteText + " " + amPmText, path, 0, 0, textPaint13);
        // Right alignment makes each bottom string end at its path's end: the weekday 13 margins
        // from the right edge and the day of month 1 margin from it, both on a baseline 3 margins
        // above the bottom.
        textPaint13.setTextAlign(Paint.Align.RIGHT);
        path.reset();
        path.moveTo(bounds.left, bounds.bottom - 3 * margin);
        path.lineTo(bounds.right - 13 * margin, bounds.bottom - 3 * margin);
        canvas.drawTextOnPath(dayOfWeekText, path, 0, 0, textPaint13);
        // The day of month is drawn at 10 margins, two and a half times the weekday size, on a
        // path 9 margins long.
        textPaint13.setTextSize(margin * 10);
        path.reset();
        path.moveTo(bounds.right - margin * 10, bounds.bottom - 3 * margin);
        path.lineTo(bounds.right - margin, bounds.bottom - 3 * margin);
        canvas.drawTextOnPath(dayOfMonthText, path, 0, 0, textPaint13);
        textPaint13.setTextSize(bounds.width() * .18f);
        drawIcons(canvas);
    }
}
