/*
 * Draws a clock tile with three lines: the time with an optional am/pm marker, the weekday and
 * full date, and a greeting picked from the 24-hour value of the hour. Clock and calendar
 * callbacks both run updateDate and then updateTime, which rebuild the text fields, and redraw
 * only while the tile is attached. updateTime follows the system 24-hour setting for the shown
 * hour but always stores a 0-23 hour for the greeting. A preview tile uses fixed strings, has no
 * click listener and never sets running.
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

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.listeners.CalendarListener;
import listeners.ClockListener;

import java.util.Calendar;

public final class DateTimeTile extends WidgetView implements ClockListener, CalendarListener{

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;

    /**
     * The unit comes from the height truncated to whole pixels: for example, 201.5 becomes 201,
     * giving a unit of 5.025.
     */
    public final float unit;
    public final float height;
    public final float centerY;
    public final float left, right;

    public String hourText = "";
    public String minuteText = "";
    public String hourFormat = "";
    public String amPm = "";
    public String weekdayText = "";
    public String dayText = "";
    public String monthText = "";
    public String yearText = "";

    public final String morningGreeting;
    public final String afternoonGreeting;
    public final String eveningGreeting;
    public final String nightGreeting;

    public boolean running = false;

    public Calendar calendar;

    public final Context appContext;

    public final boolean preview;

    /**
     * Set only by updateTime, in the range 0-23. A preview never calls it, so its hour stays 0 and
     * it shows the night greeting.
     */
    public int hour;

    public DateTimeTile(Context context, AppTile item, boolean isEdit, boolean isPreview) {
        super(context, item);
        appContext = context;
        preview = isPreview;

        height = (int) bounds.height();

        unit = height / 40;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        centerY = (int) bounds.centerY();
        left = bounds.left;
        right = bounds.right;

        Launcher.instance.getThemeColor();
        // Writes the default typeface into the shared launcher instance each time a tile is
        // constructed.
        Launcher.instance.typeface = Typeface.DEFAULT;

        afternoonGreeting = context.getResources().getString(R.string.good_afternoon);
        morningGreeting = context.getResources().getString(R.string.good_morning);
        eveningGreeting = context.getResources().getString(R.string.good_evening);
        nightGreeting = context.getResources().getString(R.string.good_night);

        // The preview strings are fixed and never change. The hour is not set here.
        if (isPreview) {
            hourText = "09";
            minuteText = "15";
            amPm = "am";
            monthText = "Aug";
            yearText = "2023";
            dayText = "28";
            weekdayText = "Friday";
        } else
            setOnClickListener(new TileClickListener(context, 26));

    }

    @Override
    public final void onColorChanged(String font) {
        if (running)
            invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface font) {
        if (running)
            invalidate();
    }

    @Override
    public final void tick() {
        updateDate();
        updateTime();
        if (running) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
        updateDate();
        updateTime();
        if (running) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            running = true;
            // The Handler is bound to the looper of the calling thread, and the runnable is posted
            // 350 ms after attach.
            new Handler().postDelayed(new WidgetRefreshTask(this, 20), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        // The label must hold 6 or 8 hex digits without a '#'; otherwise parseColor throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);


        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(5 * unit);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        path.reset();
        // The time baseline sits a quarter of the way down the tile, indented 1.5 units. For
        // example, a height of 200 and a unit of 5 give a baseline 50 px below the top and a 7.5
        // px indent.
        path.moveTo(left + 3 * unit / 2, bounds.top + height * 25 / 100);
        path.lineTo(right, bounds.top + height * 25 / 100);

        // In 24-hour mode amPm is empty, so the string ends with a trailing space, which is not
        // visible.
        canvas.drawTextOnPath(hourText + ":" + minuteText + " " + amPm, path, 0, 0, textPaint);

        textPaint.setTextSize(5.3f * unit);
        path.reset();
        // The date line has its baseline on the vertical centre and slightly larger text than the
        // time.
        path.moveTo(left + 3 * unit / 2, centerY);
        path.lineTo(right, centerY);

        canvas.drawTextOnPath(weekdayText + " " + dayText + " " + monthText +
                " " + yearText, path, 0, 0, textPaint);

        textPaint.setTextSize(6 * unit);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // The greeting path is inset by scale2 on both sides, 8 units above the bottom, and centre
        // alignment centres the greeting within that span.
        path.moveTo(bounds.left + scale2, bounds.bottom - 8 * unit);
        path.lineTo(bounds.right - scale2, bounds.bottom - 8 * unit);

        // The ranges are 5-11 morning, 12-16 afternoon and 17-19 evening; every other hour, 20-23
        // and 0-4, falls to the night greeting. For example, hour 4 gives night and hour 17 gives
        // evening.
        if (hour >= 5 && hour < 12) {
            canvas.drawTextOnPath(morningGreeting, path, 0, 0, textPaint);
        } else if (hour >= 12 && hour < 17) {
            canvas.drawTextOnPath(afternoonGreeting, path, 0, 0, textPaint);
        } else if (hour >= 17 && hour < 20) {
            canvas.drawTextOnPath(eveningGreeting, path, 0, 0, textPaint);
        } else {
            canvas.drawTextOnPath(nightGreeting, path, 0, 0, textPaint);
        }
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    public final void updateDate() {
        monthText = LauncherActions.formatNow("MMM");
        dayText = LauncherActions.formatNow("dd");
        weekdayText = LauncherActions.formatNow("EEEE");
        yearText = LauncherActions.formatNow("yyyy");
    }

    public final void updateTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Follows the system setting. "H" gives 0-23 and "h" gives 1-12, and neither is
        // zero-padded, so 9:05 in the morning shows as "9:05 am" in 12-hour mode.
        if (DateFormat.is24HourFormat(appContext)) {
            hourFormat = "H";
            amPm = "";
        } else {
            hourFormat = "h";
            CharSequence amPmChars = DateFormat.format("aa", calendar);
            // The AM/PM marker is lowercased, so "PM" becomes "pm".
            amPm = String.valueOf(amPmChars).toLowerCase();
        }
        CharSequence hourChars = DateFormat.format(hourFormat, calendar);
        hourText = String.valueOf(hourChars);

        // 24-hour value picks the greeting regardless of the display format
        CharSequence hourCharsInt = DateFormat.format("H", calendar);
        hour = Integer.parseInt(String.valueOf(hourCharsInt));

        // "mm" is zero-padded, so five past shows as "05".
        CharSequence minuteChars = DateFormat.format("mm", calendar);
        minuteText = String.valueOf(minuteChars);
    }
}
