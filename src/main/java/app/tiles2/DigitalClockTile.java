/*
 * Draws a tile with the current time in large text near the bottom edge and the weekday name just
 * above the vertical centre, over a background filled from the item's label. Clock and calendar
 * callbacks (tick, refresh) recompute the strings through updateTime and
 * LauncherActions.formatNow, then redraw only while the attached flag is set. onAttachedToWindow
 * sets that flag and posts a WidgetRefreshTask 350 ms later. Preview instances keep fixed sample
 * strings, never set the flag, and so never redraw on callbacks.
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
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

/**
 * Digital clock
 **/
public final class DigitalClockTile extends WidgetView implements ClockListener, CalendarListener {

    public Calendar calendar;
    public final float left;
    public final float right;
    public final float centerY;
    public final TextPaint textPaint2;
    public final Paint paint;
    public final Path path;
    public String hours;
    public String minutes;
    public String hourFormat;
    public boolean attached;
    public final Context context2;
    public final float unit;
    public String dayName;
    public final boolean preview;

    public DigitalClockTile(Context context, AppTile params, boolean compact, boolean preview) {
        super(context, params);
        hours = "";
        minutes = "";
        hourFormat = "";
        dayName = "";
        attached = false;
        this.context2 = context;
        this.preview = preview;
        // One fortieth of the tile height, truncated to whole pixels before dividing, so a 200 px
        // tall tile gives a unit of 5.
        this.unit = (int) bounds.height() / 40f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        centerY = (int) bounds.centerY();
        left = bounds.left;
        right = bounds.right;
        // Horizontal scale of one thirtieth of the width, which sizes both text lines: a 300 px
        // wide tile gives 10, so the time is 70 px and the day name 30 px tall.
        this.scale2 = bounds.width() / 30f;
        Launcher.instance.getThemeColor();
        // Previews show "09:15" and "Friday" and get no click listener; live tiles use action 16,
        // which TileClickListener maps to the alarms screen.
        if (preview) {
            hours = "09";
            minutes = "15";
            dayName = "Friday";
        } else {
            setOnClickListener(new TileClickListener(context, 16));
        }
    }

    @Override
    public final void onColorChanged(String key) {
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        if (attached) {
            invalidate();
        }
    }

    /**
     * Same work as refresh in the opposite order: the weekday is recomputed after the time rather
     * than before, and both happen before any invalidate.
     */
    @Override
    public final void tick() {
        updateTime();
        dayName = LauncherActions.formatNow("EEEE");
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
        dayName = LauncherActions.formatNow("EEEE");
        updateTime();
        if (attached) {
            invalidate();
        }
    }

    /**
     * The attached flag gates every invalidate in the callbacks, so updates that arrive before
     * attachment or after detachment only change the fields.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // The delayed refresh task fills the strings shortly after attachment, so the tile
            // does not keep showing the empty initial values until the first tick.
            new Handler().postDelayed(new WidgetRefreshTask(this, 10), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Each frame rebuilds the shared Path and reconfigures the shared paints, so no drawing state
     * carries over between frames.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.paint;
        Paint.Style style = Paint.Style.FILL;
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(paint, style, "#"), item.label, paint);
        RectF rectf = bounds;
        canvas.drawRect(rectf.left, rectf.top, rectf.right, rectf.bottom, paint);
        TextPaint textpaint = textPaint2;
        textpaint.setColor(Color.parseColor("#FFFFFF"));
        textpaint.setTextSize(unit * 5F);
        textpaint.setStyle(style);
        textpaint.setTextAlign(Paint.Align.LEFT);
        textpaint.setTextAlign(Paint.Align.RIGHT);
        // The earlier text size of five units is replaced here; the time is sized from the
        // width-based scale2 instead.
        float size = scale2 * 7.0F;
        textpaint.setTextSize(size);
        Path path1 = path;
        path1.reset();
        // With right alignment, text drawn on a horizontal path ends at the path's far end: the
        // time's baseline sits 2·scale2 above the bottom and the text ends 2·scale2 in from the
        // right edge (20 px each for a 300 px wide tile).
        path1.moveTo(rectf.left, rectf.bottom - (scale2 * 2.0F));
        float radius = rectf.right;
        float factor = scale2 * 2.0F;
        path1.lineTo(radius - factor, rectf.bottom - factor);
        String s2 = (new StringBuilder(String.valueOf(hours))).append(":").append(minutes).toString();
        canvas.drawTextOnPath(s2, path1, 0.0F, 0.0F, textpaint);
        textpaint.setTextSize(scale2 * 3.0F);
        path1.reset();
        // The weekday baseline sits 2·scale2 above the vertical centre, on a path from the left
        // edge to 2·scale2 short of the right, so it is also right-aligned.
        float size2 = centerY - (scale2 * 2.0F);
        path1.moveTo(left, size2);
        float factor2 = scale2 * 2.0F;
        path1.lineTo(right - factor2, centerY - factor2);
        canvas.drawTextOnPath(dayName, path1, 0.0F, 0.0F, textpaint);
        drawIcons(canvas);
    }

    /**
     * Reads the system 12/24-hour setting on every call. "H" and "h" give the hour without a
     * leading zero, so 14:05 shows as "14:05" in 24-hour mode and "2:05" in 12-hour mode, while
     * minutes always have two digits.
     */
    public final void updateTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context2)) {
            hourFormat = "H";
        } else {
            hourFormat = "h";
            ((String) DateFormat.format("aa", calendar)).toLowerCase();
        }
        hours = (String) DateFormat.format(hourFormat, calendar);
        Integer.parseInt((String) DateFormat.format("H", calendar));
        minutes = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.DIGITAL_CLOCK;
    }
}
