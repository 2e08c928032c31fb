/*
 * Draws a date tile: the tile's bounds are filled with a colour taken from the item label as hex
 * digits, then the day number is drawn large across the middle, "MONTH, YEAR" near the top and the
 * weekday near the bottom, all in white with a font loaded from the app assets. The four text
 * fields come from updateDateText, which runs through refresh. A preview tile gets fixed sample
 * strings, no click listener and never sets attached, so its color and refresh callbacks never
 * redraw it. A live tile schedules a WidgetRefreshTask 350 ms after it is attached.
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

import app.util.FontHolder;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

public final class CalendarTile2 extends WidgetView implements CalendarListener {
    public static final int DEFAULT_MODE = 0;
    public final TextPaint textPaint41;
    public final Typeface typeface;
    public final Path path;
    public final boolean preview;
    public String monthName = "";
    public String dayOfMonth = "";
    public String yearText = "";
    public String weekdayName = "";
    public boolean attached = false;
    public final float unit;

    public CalendarTile2(Context context, AppTile record, boolean cachePending, boolean preview) {
        super(context, record);
        this.preview = preview;
        // Every size in onDraw is a multiple of unit, one fortieth of the tile height; for a 200
        // px tall tile unit is 5, so the day number is 90 px high.
        unit = bounds.height() / 40.0f;
        scale2 = bounds.width() / 40.0f;
        Launcher.instance.getThemeColor();
        this.textPaint41 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Calendar.getInstance();
        this.path = new Path();
        FontHolder assetCache = LauncherActions.instance;
        this.typeface =
                Typeface.createFromAsset(context.getAssets(), "fonts/tp1.ttf");
        if (preview) {
            this.dayOfMonth = "13";
            this.monthName = "December";
            this.yearText = "2023";
            this.weekdayName = "Wednesday";
            // Returning here skips the click listener, so a preview tile does not respond to
            // clicks.
            return;
        }
        setOnClickListener(new TileClickListener2(2));
    }

    @Override
    public void onColorChanged(String str) {
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public void refresh() {
        updateDateText();
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // Only live tiles get here; attached must be true before the task runs so that refresh
            // can invalidate.
            new Handler().postDelayed(new WidgetRefreshTask(this, DEFAULT_MODE), 350L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the super call so callbacks arriving after detach no longer invalidate
        // this view.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.textPaint41;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.0f);
        // The label holds the colour without its leading '#'; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid colour string.
        paint.setColor(Color.parseColor("#" + this.item.label));
        RectF rectF = this.bounds;
        canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
        paint.setTypeface(this.typeface);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(this.unit * 18.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        // A horizontal path across the full width at the vertical centre; with CENTER alignment
        // the text is centred along it, and the vOffset of 6 units (30 px when unit is 5) drops
        // the baseline below the centre line.
        this.path.moveTo(rectF.left, rectF.centerY());
        this.path.lineTo(rectF.right, this.bounds.centerY());
        canvas.drawTextOnPath(dayOfMonth, this.path, 0.0f, this.unit * 6.0f, paint);
        paint.setTextSize(this.unit * 4.5f);
        this.path.reset();
        this.path.moveTo(this.bounds.left, this.bounds.top + (this.unit * 7.0f));
        this.path.lineTo(this.bounds.right, this.bounds.top + (7.0f * this.unit));
        // In preview this reads "DECEMBER, 2023", with its baseline a third of four units below
        // the line seven units from the top.
        canvas.drawTextOnPath(this.monthName.toUpperCase() + ", " + this.yearText, this.path, 0.0f, (this.unit * 4.0f) / 3.0f, paint);
        this.path.reset();
        this.path.moveTo(this.bounds.left, this.bounds.bottom - (this.unit * 7.0f));
        this.path.lineTo(this.bounds.right, this.bounds.bottom - (7.0f * this.unit));
        canvas.drawTextOnPath(this.weekdayName.toUpperCase(), this.path, 0.0f, (this.unit * 4.5f) / 3.0f, paint);
        drawIcons(canvas);
    }

    @Override
    public void setupContent() {
        widgetType = WidgetType.CALENDER;
    }

    /**
     * Each field is formatted separately through formatNow with its own pattern and stored for the
     * next onDraw.
     */
    public void updateDateText() {
        monthName = LauncherActions.formatNow("MMMM");
        dayOfMonth = LauncherActions.formatNow("d");
        yearText = LauncherActions.formatNow("yyyy");
        weekdayName = LauncherActions.formatNow("EEEE");
    }
}
