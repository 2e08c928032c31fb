/*
 * Draws a calendar tile that shows the current month, weekday and day of month over a solid
 * background. There are two layouts, and they differ only in text colour: variant 0 uses white and
 * every other value uses black. Variants also differ in the click listener argument and in the
 * task posted after attach. The three text fields are the state shared with onDraw: refresh fills
 * them through updateDate or updateDateInfo and then invalidates, while onDraw only reads them. A
 * preview tile shows fixed sample text, gets no click listener and never sets attached, so it
 * never invalidates or schedules a refresh.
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

import com.torribex.wintileslauncher.Launcher;

import java.util.Calendar;
import java.util.Date;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class CalendarTile3 extends WidgetView implements CalendarListener{

    public final Paint backgroundPaint;
    public Calendar calendar;
    public final Path textPath;

    /**
     * Picks the branch in every switch. Values other than 0 and 1 fall to each switch's default
     * case: that is the black-text layout in onDraw, refresh and scheduleRefresh, but the listener
     * argument 0 in the constructor.
     */
    public final int variant;

    public final TextPaint textPaint45;
    /**
     * All three texts start empty, and only the preview branch or the update methods fill them. A
     * non-preview tile therefore draws no date text until refresh has run once.
     */
    public String monthText = "";
    public String weekdayText = "";
    public String dayText = "";
    /**
     * Gates every invalidate and the posting in scheduleRefresh. It is true only between attach
     * and detach of a non-preview tile.
     */
    public boolean attached = false;
    public final boolean preview;

    public CalendarTile3(int i, Context context, AppTile appTile, boolean isFromGrid, boolean isPreview) {
        super(context, appTile);
        variant=i;
        monthText = "";
        weekdayText = "";
        dayText = "";
        attached = false;
        preview=isPreview;

        // Truncated to an int, so a 300px wide tile gives 10. That unit sets the 20px small text,
        // the 80px day number and the 10px margins in onDraw. A width under 30px gives 0 and
        // collapses all text to size zero.
        scale2=(int)(this.bounds.width()/30);
        textPath = new Path();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Launcher.instance.getThemeColor();
        textPaint45 = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        calendar = Calendar.getInstance();



        // Preview tiles get sample strings and skip the listener, so they render without any
        // refresh.
        if (preview){


            monthText = "June";
            dayText = "2";
            weekdayText = "Friday";

        } else {

            // Variant 1 gets listener argument 5; variant 0 and every other value get 0.
            switch (variant) {
                default: case 0:
                    setOnClickListener(new TileClickListener2(0));
                    break;
                case 1:
                    setOnClickListener(new TileClickListener2(5));
                    break;
            }
        }
    }

    @Override
    public void onColorChanged(String str) {
        // Both branches do the same thing. The string is ignored because onDraw re-reads the
        // background colour from item.label on each draw.
        switch (variant) {
            case 0:
                if (attached)
                    invalidate();
                break;
            default:
                if (attached)
                    invalidate();
                break;
        }
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        // Only triggers a redraw; onDraw never reads a typeface here, so textPaint45 keeps its
        // default.
        switch (variant) {
            case 0:
                if (attached)
                    invalidate();
                break;
            default:
                if (attached)
                    invalidate();
                break;
        }
    }

    @Override
    public void refresh() {
        // The text is updated before invalidating so the redraw sees the new date. The update runs
        // even while detached; only the invalidate is skipped.
        switch (variant) {
            case 0:
                updateDate();
                if (attached)
                    invalidate();
                break;
            default:
                updateDateInfo();
                if (attached)
                    invalidate();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        boolean notPreview = !this.preview;
        switch (variant) {
            default: case 0:
                super.onAttachedToWindow();
                if (notPreview) {
                    this.attached = true;
                    // attached must already be true here, because scheduleRefresh posts nothing
                    // while it is false.
                    scheduleRefresh();
                }
                break;
            case 1:
                super.onAttachedToWindow();
                if (notPreview) {
                    this.attached = true;
                    scheduleRefresh();
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (variant) {
            default: case 0:
                super.onDetachedFromWindow();
                // After this, callbacks stop invalidating and later scheduleRefresh calls post
                // nothing.
                this.attached = false;
                break;
            case 1:
                super.onDetachedFromWindow();
                this.attached = false;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = this.backgroundPaint;
        RectF rectF = this.bounds;
        TextPaint textPaint = this.textPaint45;
        Path path = this.textPath;
        switch (variant) {
            case 0: // Variant with white text
                super.onDraw(canvas);
                drawBorder(canvas);

                // The label string is taken as a hex colour after the "#" prefix. Color.parseColor
                // throws IllegalArgumentException if it is not a valid colour.
                paint.setColor(Color.parseColor("#" + item.label));
                paint.setStyle(Paint.Style.FILL);
                // Zero corner radii make this a plain rectangle filling the whole bounds.
                canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, (float) 0, (float) 0, paint);

                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(scale2 * 2.0f);
                textPaint.setColor(Color.WHITE);

                path.reset();
                // With scale2 = 10 on a 300px tile, the month runs from 10px in toward the centre
                // on a baseline 40px above the bottom, at 20px text size.
                path.moveTo(rectF.left + scale2, rectF.bottom - (scale2 * 4.0f));
                path.lineTo(rectF.centerX(), rectF.bottom - (scale2 * 4.0f));
                canvas.drawTextOnPath(this.monthText, path, (float) 0, (float) 0, textPaint);

                path.reset();
                // The weekday shares the month's start but sits on a baseline 10px above the
                // bottom, so the two lines stack down the left half.
                path.moveTo(rectF.left + scale2, rectF.bottom - scale2);
                path.lineTo(rectF.centerX(), rectF.bottom - scale2);
                canvas.drawTextOnPath(this.weekdayText, path, (float) 0, (float) 0, textPaint);

                path.reset();
                // Right alignment on a path from the centre to right minus scale2 makes the 80px
                // day number end 10px from the right edge, on the weekday's baseline.
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setTextSize(scale2 * 8.0f);
                textPaint.setColor( Color.WHITE );

                path.moveTo(rectF.centerX(), rectF.bottom - scale2);
                path.lineTo(rectF.right - scale2, rectF.bottom - scale2);
                canvas.drawTextOnPath(this.dayText, path, (float) 0, (float) 0, textPaint);
                // Drawn last so the icons sit above the text.
                drawIcons(canvas);
                break;

            default: // Variant with black text
                super.onDraw(canvas);
                drawBorder(canvas);

                // This branch repeats the layout above for every variant other than 0, with black
                // text.
                paint.setColor(Color.parseColor("#" + item.label));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, (float) 0, (float) 0, paint);

                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(scale2 * 2.0f);
                textPaint.setColor(Color.BLACK);

                path.reset();
                path.moveTo(rectF.left + scale2, rectF.bottom - (scale2 * 4.0f));
                path.lineTo(rectF.centerX(), rectF.bottom - (scale2 * 4.0f));
                canvas.drawTextOnPath(this.monthText, path, (float) 0, (float) 0, textPaint);

                path.reset();
                path.moveTo(rectF.left + scale2, rectF.bottom - scale2);
                path.lineTo(rectF.centerX(), rectF.bottom - scale2);

                canvas.drawTextOnPath(this.weekdayText, path, (float) 0, (float) 0, textPaint);

                path.reset();
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setTextSize(scale2 * 8.0f);
                textPaint.setColor(Color.BLACK);

                path.moveTo(rectF.centerX(), rectF.bottom - scale2);
                path.lineTo(rectF.right - scale2, rectF.bottom - scale2);
                canvas.drawTextOnPath(this.dayText, path, (float) 0, (float) 0, textPaint);
                drawIcons(canvas);
                break;
        }
    }

    @Override
    public void setupContent() {
        // Both cases assign the same type, so the variant has no effect here.
        WidgetType type = WidgetType.CALENDER;
        switch (variant) {
            default: case 0:
                widgetType = type;
                break;
            case 1:
                widgetType = type;
                break;
        }
    }

    /**
     * Resets calendar to now, recreating it if it is null. The three strings come from
     * LauncherActions.formatNow, not from calendar, using date-format patterns for the full month
     * name, the full weekday name and the unpadded day.
     */
    public void updateDate() {
        Date date = new Date();
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTime(date);
        this.monthText = LauncherActions.formatNow("MMMM");
        this.weekdayText = LauncherActions.formatNow("EEEE");
        this.dayText = LauncherActions.formatNow("d");
    }

    /**
     * Same steps as updateDate; refresh calls this one for every variant other than 0.
     */
    public void updateDateInfo() {
        Date date = new Date();
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTime(date);
        this.monthText = LauncherActions.formatNow("MMMM");
        this.weekdayText = LauncherActions.formatNow("EEEE");
        this.dayText = LauncherActions.formatNow("d");
    }

    /**
     * Posts a task 350 ms later on a Handler bound to the calling thread's Looper. Variant 0 posts
     * a TileTickRunnable with 28, and every other value posts a WidgetRefreshTask with 4. The
     * attached check only happens at posting time.
     */
    public void scheduleRefresh() {
        switch (variant) {
            case 0:
                if (this.attached) {
                    new Handler().postDelayed(new androidx.activity.TileTickRunnable(this, 28), 350);
                }
                break;
            default:
                if (this.attached) {
                    new Handler().postDelayed(new WidgetRefreshTask(this, 4), 350);
                }
                break;
        }
    }

}
