/*
 * Draws a date tile in one of two layouts, chosen by the variant given to the constructor. Variant
 * 0 shows a large day number with month and weekday; any other variant shows a week-of-year line,
 * a day count and a right-aligned bold day number. updateDate fills the text fields and computes
 * weekNumber and dayOfWeek from the current date, and refresh calls it and then redraws while the
 * tile is attached. onAttachedToWindow sets attached for non-preview tiles and calls
 * scheduleRefresh, which posts a delayed task only while attached. Preview tiles keep fixed sample
 * text and never attach.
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

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;

import java.util.Calendar;

public final class CalendarTile extends WidgetView implements CalendarListener
{
    public static final int MODE = 0;

    public final TextPaint textPaint37;
    public final Path path;
    /**
     * Reused by updateDate to turn the formatted date back into day-of-year and day-of-week
     * values; it is recreated there if it is null.
     */
    public Calendar calendar;
    public int weekNumber;
    public int dayOfWeek;
    /**
     * widthScale is a fortieth of the tile width and scale3 a fortieth of its height. onDraw
     * places lines and sizes text in these units, so a 400-pixel-tall tile gives scale3 = 10.
     */
    public final float widthScale;
    public final float scale3;
    public final boolean preview;
    public String monthName;
    public String dayText;
    public String yearText;
    public String weekdayText;
    public boolean attached;
    public final int variant;

    public CalendarTile(final int variant, final Context context, final AppTile appTile, final boolean b, final boolean preview) {
        super(context, appTile);
        // This switch singles out variant 1, while every other method singles out variant 0. So
        // variant 0 takes the default branch here, and variant 1 takes the default branch
        // everywhere else. The branches differ only in sample text, in whether preview also sets
        // weekNumber and dayOfWeek, and in the id given to TileClickListener2.
        switch (variant) {
            default:
                this.variant = variant;
                this.monthName = "";
                this.dayText = "";
                this.yearText = "";
                this.weekdayText = "";
                this.attached = false;
                this.preview = preview;
                this.scale3 = this.bounds.height() / 40.0f;
                this.widthScale = this.bounds.width() / 40.0f;
                Launcher.instance.getThemeColor();
                this.textPaint37 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                this.path = new Path();
                this.calendar = Calendar.getInstance();
                // Preview tiles keep these fixed strings; leaving the switch here skips the click
                // listener.
                if (preview) {
                    this.dayText = "13";
                    this.monthName = "May";
                    this.yearText = "2023";
                    this.weekdayText = "Sunday";
                    break;
                }
                this.setOnClickListener(new TileClickListener2(1));
                break;
            case 1:
                this.variant = variant;
                this.monthName = "";
                this.dayText = "";
                this.yearText = "";
                this.weekdayText = "";
                this.attached = false;
                this.preview = preview;
                this.scale3 = this.bounds.height() / 40.0f;
                this.widthScale = this.bounds.width() / 40.0f;
                Launcher.instance.getThemeColor();
                this.textPaint37 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                this.path = new Path();
                this.calendar = Calendar.getInstance();
                // This preview text matches the week layout. The sample week 50 and dayOfWeek 3
                // are what updateDate would compute for 13 December 2023, a Wednesday.
                if (preview) {
                    this.dayText = "13";
                    this.monthName = "December";
                    this.yearText = "2023";
                    this.weekdayText = "Wednesday";
                    this.weekNumber = 50;
                    this.dayOfWeek = 3;
                    // Returning here instead of breaking also skips the click listener, since
                    // nothing follows the switch.
                    return;
                }
                this.setOnClickListener(new TileClickListener2(9));
                break;
        }
    }

    @Override
    public final void onColorChanged(final String s) {
        // Both branches behave alike. The colour argument is not stored, because onDraw takes the
        // background from the item label, so this only redraws while attached.
        switch (this.variant) {
            case 0: {
                if (this.attached) {
                    this.invalidate();
                }
                return;
            }
            default: {
                if (this.attached) {
                    this.invalidate();
                }
                return;
            }
        }
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {
    }

    @Override
    public final void refresh() {
        // The date is refreshed even when detached; only the redraw waits for attached.
        switch (this.variant) {
            case 0: {
                this.updateDate();
                if (this.attached) {
                    this.invalidate();
                }
                return;
            }
            default: {
                this.updateDate();
                if (this.attached) {
                    this.invalidate();
                }
                return;
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        final int variant = this.variant;
        final boolean preview = this.preview;
        switch (variant) {
            case 0: {
                super.onAttachedToWindow();
                // Preview tiles stay unattached, so refresh and scheduleRefresh never redraw or
                // post for them.
                if (!preview) {
                    this.attached = true;
                    this.scheduleRefresh();
                }
                return;
            }
            default: {
                super.onAttachedToWindow();
                if (!preview) {
                    this.attached = true;
                    this.scheduleRefresh();
                }
                return;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (this.variant) {
            case 0: {
                // attached is cleared before the superclass call, so a scheduleRefresh run after
                // detaching posts nothing.
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            }
            default: {
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            }
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final Path path = this.path;
        final RectF bounds = this.bounds;
        final TextPaint textPaint37 = this.textPaint37;
        final int variant = this.variant;
        final float widthScale = this.widthScale;
        final float scale3 = this.scale3;
        switch (variant) {
            case 0: {
                super.onDraw(canvas);
                this.drawBorder(canvas);
                // The same TextPaint first fills the background. FILL_AND_STROKE with zero stroke
                // width paints the whole rectangle, and then the style returns to FILL for text.
                textPaint37.setStyle(Paint.Style.FILL_AND_STROKE);
                textPaint37.setStrokeWidth(0.0f);
                textPaint37.setColor(Color.parseColor("#" + item.label));
                canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, textPaint37);
                textPaint37.setColor(Color.parseColor("#FFFFFF"));
                textPaint37.setStyle(Paint.Style.FILL);
                // The day number is 25 units tall, 250 pixels on a 400-pixel-tall tile. Its
                // baseline is 13 units above the bottom, and it starts one width unit in from the
                // left.
                textPaint37.setTextSize(scale3 * 25.0f);
                textPaint37.setTextAlign(Paint.Align.LEFT);
                path.reset();
                path.moveTo(bounds.left + widthScale, bounds.bottom - scale3 * 13.0f);
                path.lineTo(bounds.right, bounds.bottom - scale3 * 13.0f);
                canvas.drawTextOnPath(dayText, path, 0.0f, 0.0f, textPaint37);
                path.reset();
                // Month and weekday share one path from the tile centre to the right edge. The
                // weekday's positive offset of 7 units puts it below the month.
                path.moveTo(bounds.centerX(), bounds.centerY());
                path.lineTo(bounds.right, bounds.centerY());
                // Typeface style 0 is Typeface.NORMAL; the day number above is drawn before this
                // is set.
                textPaint37.setTypeface(Typeface.defaultFromStyle(0));
                textPaint37.setTextAlign(Paint.Align.LEFT);
                textPaint37.setTextSize(scale3 * 7.0f);
                canvas.drawTextOnPath(monthName, path, 0.0f, 0.0f, textPaint37);
                textPaint37.setTextSize(scale3 * 5.0f);
                canvas.drawTextOnPath(weekdayText, path, 0.0f, scale3 * 7.0f, textPaint37);
                this.drawIcons(canvas);
                return;
            }
            default: {
                super.onDraw(canvas);
                this.drawBorder(canvas);
                textPaint37.setStyle(Paint.Style.FILL_AND_STROKE);
                textPaint37.setStrokeWidth(0.0f);
                textPaint37.setColor(Color.parseColor("#" + item.label));
                canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, textPaint37);
                textPaint37.setColor(Color.parseColor("#FFFFFF"));
                textPaint37.setStyle(Paint.Style.FILL);
                textPaint37.setTextSize(scale3 * 3.3f);
                textPaint37.setTextAlign(Paint.Align.LEFT);
                textPaint37.setTypeface(Typeface.defaultFromStyle(0));
                path.reset();
                path.moveTo(bounds.left + widthScale, bounds.top + scale3 * 5.0f);
                path.lineTo(bounds.right, bounds.top + scale3 * 5.0f);
                canvas.drawTextOnPath("Week " + weekNumber + " of " + yearText, path, 0.0f, 0.0f, textPaint37);
                // The count shown is dayOfWeek, the zero-based weekday from updateDate, so a
                // Wednesday prints "in 3 days". The offset of 5 units puts it one line below the
                // header on the same path.
                canvas.drawTextOnPath(new StringBuilder("in ").append(dayOfWeek).append(" days").toString(), path, 0.0f, scale3 * 5.0f, textPaint37);
                textPaint37.setTextSize(17.0f * scale3);
                // The day number is right-aligned to one width unit inside the right edge, 17
                // units tall and bold (style 1 is Typeface.BOLD). Its baseline is 2 units above
                // the bottom.
                textPaint37.setTextAlign(Paint.Align.RIGHT);
                textPaint37.setTypeface(Typeface.defaultFromStyle(1));
                path.reset();
                path.moveTo(bounds.left + widthScale, bounds.bottom - scale3 * 2.0f);
                path.lineTo(bounds.right - widthScale, bounds.bottom - scale3 * 2.0f);
                canvas.drawTextOnPath(dayText, path, 0.0f, 0.0f, textPaint37);
                textPaint37.setTypeface(Typeface.defaultFromStyle(0));
                textPaint37.setTextAlign(Paint.Align.LEFT);
                textPaint37.setTextSize(scale3 * 3.3f);
                // Month and weekday reuse the day number's path with left alignment. Their
                // negative offsets place them 5.5 and 0.5 units above that baseline at the left
                // side.
                canvas.drawTextOnPath(monthName, path, 0.0f, -5.0f * scale3 - scale3 / 2.0f, textPaint37);
                canvas.drawTextOnPath(weekdayText, path, 0.0f, -scale3 / 2.0f, textPaint37);
                this.drawIcons(canvas);
                return;
            }
        }
    }

    @Override
    public final void setupContent() {
        // Both variants report the same widget type.
        final WidgetType widgetType = WidgetType.CALENDER;
        switch (this.variant) {
            case 0: {
                this.widgetType = widgetType;
                return;
            }
            default: {
                this.widgetType = widgetType;
                return;
            }
        }
    }

    public final void updateDate() {
        switch (this.variant) {
            case 0: {
                // Each field is formatted from the current time in a separate call.
                this.monthName = LauncherActions.formatNow("MMMM");
                this.dayText = LauncherActions.formatNow("d");
                this.yearText = LauncherActions.formatNow("yyyy");
                this.weekdayText = LauncherActions.formatNow("EEEE");
                if (this.calendar == null) {
                    this.calendar = Calendar.getInstance();
                }
                // The numbers are parsed back into the Calendar so DAY_OF_YEAR and DAY_OF_WEEK
                // describe the shown date. formatNow must return digits only for "yyyy", "M" and
                // "d", or parseInt throws NumberFormatException. Calendar.MONTH counts from zero,
                // so one is subtracted from the month.
                this.calendar.set(Calendar.YEAR, Integer.parseInt(this.yearText));
                this.calendar.set(Calendar.MONTH, Integer.parseInt(LauncherActions.formatNow("M")) - 1);
                this.calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.dayText));
                // week of the year from the day of the year and the zero-based day of the week
                this.weekNumber = (this.calendar.get(Calendar.DAY_OF_YEAR) - ((this.dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK) - 1) + 6) % 7 + 9) / 7;
                return;
            }
            default: {
                this.monthName = LauncherActions.formatNow("MMMM");
                this.dayText = LauncherActions.formatNow("d");
                this.yearText = LauncherActions.formatNow("yyyy");
                this.weekdayText = LauncherActions.formatNow("EEEE");
                if (this.calendar == null) {
                    this.calendar = Calendar.getInstance();
                }
                this.calendar.set(Calendar.YEAR, Integer.parseInt(this.yearText));
                this.calendar.set(Calendar.MONTH, Integer.parseInt(LauncherActions.formatNow("M")) - 1);
                this.calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.dayText));
                // DAY_OF_WEEK counts Sunday as 1. For 13
                // December 2023: day 347 of the year, Wednesday gives dayOfWeek 3, and integer
                // division gives (347 − (3 + 6) % 7 + 9) / 7 = 50. Sunday counts as the last day of the week.
                this.weekNumber = (this.calendar.get(Calendar.DAY_OF_YEAR) - ((this.dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK) - 1) + 6) % 7 + 9) / 7;
                return;
            }
        }
    }

    public final void scheduleRefresh() {
        switch (this.variant) {
            case 0: {
                if (this.attached) {
                    // Runs only while attached, 350 ms after the call. Variant 0 posts a
                    // TileTickRunnable and other variants a WidgetRefreshTask, each with its own
                    // id.
                    new Handler().postDelayed(new androidx.activity.TileTickRunnable(this, 29), 350L);
                }
                return;
            }
            default: {
                if (this.attached) {
                    new Handler().postDelayed(new WidgetRefreshTask(this, 8), 350L);
                }
                return;
            }
        }
    }
}
