/*
 * Draws a calendar tile: a solid background, a fixed label at bottom left, and the weekday and day
 * of month at bottom right. Every size and offset is a multiple of one spacing unit taken from the
 * tile width. refresh() rebuilds the date strings with refreshDate() and then redraws. Only a live
 * tile does this: attaching schedules a delayed refresh task. A wallpaper preview keeps fixed
 * sample strings and never registers for clicks or refreshes.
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

import app.listeners.CalendarListener;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.Calendar;
import java.util.Date;

public final class CalendarTile4 extends WidgetView implements CalendarListener {
    public static final int DEFAULT_OFFSET = 0;
    public String weekday = "";
    public String dayOfMonth = "";
    public Calendar calendar;
    /**
     * Spacing unit, one thirtieth of the tile width truncated to a whole pixel; text sizes and
     * path offsets in onDraw scale from it.
     */
    public final float gap;
    public boolean attached = false;
    public final Path textPath;
    public final Paint paint;
    public final TextPaint textPaint47;
    /**
     * True for the wallpaper preview instance, which onAttachedToWindow uses to skip the attached
     * flag and the refresh task.
     */
    public final boolean preview;
    public final String label;

    public CalendarTile4(Context context, AppTile viewTile, boolean isPortrait, boolean isWallpaper) {
        super(context, viewTile);
        preview = isWallpaper;
        // For a 300 px wide tile gap is 10, so the label is 15 px, the day number 50 px, and every
        // text line sits 10 px above the bottom.
        gap = (int) (tileBounds.width() / 30f);
        textPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Launcher.instance.getThemeColor();
        textPaint47 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        label = context.getString(R.string.calendar);
        calendar = Calendar.getInstance();

        // A preview has no live date, so it gets a fixed sample date and no click handling.
        if (isWallpaper) {
            dayOfMonth = "22";
            weekday = "Fri";
        } else {
            setOnClickListener(new TileClickListener2(6));
        }
    }

    @Override
    public final void onColorChanged(String text) {
        // Redraws are requested only while attached; a preview never sets attached, so it never
        // redraws from these callbacks.
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void refresh() {
        // The strings are rebuilt before invalidating so the next onDraw reads the new date.
        refreshDate();
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            attached = true;
            // The first date refresh is deferred 350 ms after attach; until it runs, a live tile
            // draws empty weekday and day strings.
            new Handler().postDelayed(new WidgetRefreshTask(this, 5), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // item.label holds the hex colour without its '#'; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid colour.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);

        RectF bounds = tileBounds;

        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 0, 0, paint);

        textPaint47.setTextAlign(Paint.Align.LEFT);
        textPaint47.setTextSize((gap * 3) / 2f);
        textPaint47.setColor(Color.WHITE);
        textPath.reset();
        // Text is laid along a horizontal path whose y is the baseline, here gap above the tile
        // bottom.
        textPath.moveTo(bounds.left + gap, bounds.bottom - gap);
        textPath.lineTo(bounds.centerX(), bounds.bottom - gap);
        canvas.drawTextOnPath(label, textPath, 0, 0, textPaint47);

        // With right alignment the weekday ends at right - 8*gap; with gap 10 that is 80 px from
        // the right edge, leaving room for the day number.
        textPaint47.setTextAlign(Paint.Align.RIGHT);
        textPath.reset();
        textPath.moveTo(bounds.right - gap * 15, bounds.bottom - gap);
        textPath.lineTo(bounds.right - gap * 8, bounds.bottom - gap);
        canvas.drawTextOnPath(weekday, textPath, 0, 0, textPaint47);

        // The day number is drawn larger and right-aligned, so it ends one gap in from the right
        // edge.
        textPaint47.setTextSize(gap * 5);
        textPath.reset();
        textPath.moveTo(bounds.right - gap * 6, bounds.bottom - gap);
        textPath.lineTo(bounds.right - gap, bounds.bottom - gap);
        canvas.drawTextOnPath(dayOfMonth, textPath, 0, 0, textPaint47);

        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.CALENDER;
    }

    public final void refreshDate() {
        Date date = new Date();
        // The calendar is recreated if it has been cleared, so setTime below never runs on null.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(date);
        LauncherActions.formatNow("MMMM");
        weekday = LauncherActions.formatNow("EEE");
        dayOfMonth = LauncherActions.formatNow("dd");
    }
}
