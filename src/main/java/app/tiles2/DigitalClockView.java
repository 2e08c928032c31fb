/*
 * Draws a digital clock tile in two layouts chosen by mode, with the time, AM/PM marker and date
 * drawn as text on paths. Mode 0 draws on the item.label colour and any other mode on a
 * half-transparent theme colour. updateTime fills hourText, minuteText, amPm and dateText from the
 * current time and the system 12/24-hour setting. tick and refresh both call it, then redraw while
 * attached. Attaching a non-preview tile sets attached and posts a delayed refresh task; detaching
 * clears attached, so callbacks stop invalidating and no further refresh is posted.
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

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import app.listeners.CalendarListener;
import listeners.ClockListener;

import java.util.Calendar;

public final class DigitalClockView extends WidgetView implements ClockListener,
        CalendarListener {

    public static final int DEFAULT_MODE = 0;
    public final boolean preview;
    public final float unit;
    public final Context context4;
    public final Paint paint;
    public final TextPaint textPaint3;
    public final Path path;
    public final float centerY;
    public final float left;
    public final float right;
    public final int mode;
    public String titleText;
    public Typeface typeface;
    public Calendar calendar;
    public String hourText = "";
    public String minuteText = "";
    public String hourPattern = "";
    public String dateText = "";
    public String amPm = "";
    public boolean attached = false;

    public DigitalClockView(int mode, Context context, AppTile appTile, boolean variable, boolean preview) {
        super(context, appTile);

        this.mode = mode;
        // Mode 1 sets its fields and returns early, and every other mode runs the code after the
        // switch. Only mode 1 loads the bundled font; both paths set scale2.
        switch (mode) {
            default:
                break;

            case 1:
                context4 = context;
                this.preview = preview;
                // unit is a fortieth of the height after truncating the height to int; a 400 px
                // tile gives 10.
                unit = (int) viewBounds.height() / 40f;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint3 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                centerY = (int) viewBounds.centerY();
                left = viewBounds.left;
                right = viewBounds.right;
                // The AM/PM path in onDraw is scale2 * 3 long, so mode 1 needs it too.
                scale2 = viewBounds.width() / 36f;
                typeface = Typeface.createFromAsset(context4.getAssets(), "fonts/tp1.ttf");
                // titleText holds the theme colour as hex digits. onDraw prefixes it with #80, so
                // it must be six digits for parseColor to accept it.
                titleText = Launcher.instance.getThemeColor();


                // Preview text is fixed here and is replaced only when updateTime runs. Preview
                // tiles get no click listener.
                if (preview) {

                    hourText = "09";
                    minuteText = "15";
                    amPm = "AM";
                    dateText = "March 27 Sunday";

                } else {
                    setOnClickListener(new TileClickListener(context, 20));
                }
                return;
        }

        // Outside mode 1, typeface stays null until onTypefaceChanged supplies one, and
        // setTypeface(null) gives the default font.
        this.context4 = context;
        this.preview = preview;
        unit = (int) viewBounds.height() / 40f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint3 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        centerY = (int) viewBounds.centerY();
        left = viewBounds.left;
        right = viewBounds.right;
        // scale2 is a thirty-sixth of the width and sets the horizontal reach of the AM/PM and
        // date paths; a width of 360 gives 10.
        scale2 = viewBounds.width() / 36f;
        titleText = Launcher.instance.getThemeColor();

        if (preview) {

            hourText = "09";
            minuteText = "15";
            amPm = "AM";
            dateText = "March 27 Sunday";

        } else {
            // Click code 19 here, and 20 for mode 1.
            setOnClickListener(new TileClickListener(context, 19));
        }
    }

    @Override
    public final void onColorChanged(String titleText) {
        // Only stores the colour; onDraw reads it for every mode other than 0.
        this.titleText = titleText;

        if (attached)
            invalidate();

    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {

        // Stored for the next drawText, which applies it to textPaint3 on each draw.
        this.typeface = typeface;

        if (attached)
            invalidate();


    }


    @Override
    public final void tick() {

        // The strings are recomputed on every tick even when detached; only the redraw is gated.
        updateTime();

        if (attached)
            invalidate();

    }


    @Override
    public final void refresh() {
        // Does the same work as tick.
        updateTime();

        if (attached)
            invalidate();
    }


    @Override
    public final void onAttachedToWindow() {
        // Both branches behave the same: only non-preview tiles become attached and schedule a
        // refresh.
        switch (mode) {
            default:
            case DEFAULT_MODE:
                super.onAttachedToWindow();
                if (!preview) {
                    attached = true;
                    scheduleRefresh();
                }
                return;
            case 1:
                super.onAttachedToWindow();
                if (!preview) {
                    attached = true;
                    scheduleRefresh();
                }
                break;
        }


    }


    @Override
    public final void onDetachedFromWindow() {
        // Clearing attached also stops scheduleRefresh from posting further tasks.
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);

        paint.setStyle(Paint.Style.FILL);
        if (mode == DEFAULT_MODE) {
            paint.setColor(Color.parseColor("#" + item.label));
        } else {
            // Half-transparent theme colour
            paint.setColor(Color.parseColor("#80" + titleText));
        }
        canvas.drawRect(viewBounds.left, viewBounds.top, viewBounds.right, viewBounds.bottom, paint);
        drawText(canvas);
        drawIcons(canvas);

    }


    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    /**
     * Both layouts place hour:minute right-aligned on a path that ends at the horizontal centre.
     * The AM/PM marker goes left-aligned just right of centre on the same baseline, and the date
     * right-aligned near the bottom right. Mode 0 uses the case 0 layout and every other mode uses
     * the default one.
     */
    public final void drawText(Canvas canvas) {
        float v1;
        float v;
        switch (mode) {
            case 0:
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 3.0f);
                path.reset();
                float y = centerY;
                path.moveTo(left + unit * 5.0f, y);
                path.lineTo(right - unit * 5.0f, y);
                textPaint3.setTypeface(typeface);
                textPaint3.setColor(Color.parseColor("#FFFFFF"));
                float size = unit * 4.0f;
                textPaint3.setTextSize(size);
                textPaint3.setStyle(Paint.Style.FILL);
                textPaint3.setTextAlign(Paint.Align.LEFT);
                path.reset();
                float f = right - unit * 7.0f;
                float y1 = viewBounds.centerY() - size;
                path.moveTo(f, y1);
                path.lineTo(right, viewBounds.centerY() - size);
                // The time text is 14 units tall: with unit 10 it is 140 px, and its baseline sits
                // 40 px above the vertical centre.
                textPaint3.setTextSize(unit * 14.0f);
                Paint.Align align = Paint.Align.RIGHT;
                textPaint3.setTextAlign(align);
                path.reset();
                path.moveTo(viewBounds.left, viewBounds.centerY() - size);
                path.lineTo(viewBounds.centerX(), viewBounds.centerY() - size);
                // Right alignment on a path from the left edge to the centre makes the time end at
                // the centre, whatever its width.
                canvas.drawTextOnPath(hourText + ":" + minuteText, path, 0.0f, 0.0f, textPaint3);
                textPaint3.setTextAlign(Paint.Align.LEFT);
                textPaint3.setTextSize(unit * 5.0f);
                path.reset();
                float v2 = viewBounds.centerX();
                v = viewBounds.centerY();
                float f2 = unit * 3.0f;
                float v3 = v - size;
                // AM/PM starts half a scale2 right of centre and may run to five scale2; for width
                // 360 that is 5 to 50 px past the centre. This layout uppercases it.
                path.moveTo(scale2 / 2.0f + v2, v3);
                v1 = viewBounds.centerX();
                float f3 = scale2;
                path.lineTo(v1 + 5.0f * f3, v3);
                canvas.drawTextOnPath(amPm.toUpperCase(), path, 0.0f, 0.0f, textPaint3);
                textPaint3.setTextAlign(align);
                textPaint3.setTextSize(size);
                path.reset();

                float v6 = viewBounds.centerX();
                // The date path lies 3 units above the bottom, and the -3 unit vertical offset
                // lifts the baseline another 3, so the text sits 6 units up. Right alignment ends
                // it 2 scale2 from the right edge.
                float v7 = viewBounds.bottom - f2;
                path.moveTo(v6, v7);
                float v8 = viewBounds.right - (f3 * 2.0f);
                float v9 = viewBounds.bottom - f2;
                float dy = -(unit * 3.0f);
                path.lineTo(v8, v9);
                canvas.drawTextOnPath(dateText, path, 0.0f, dy, textPaint3);
                return;
            default:
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 3.0f);
                path.reset();
                float y2 = centerY;
                float f4 = unit * 5.0f;
                path.moveTo(left + f4, y2);
                path.lineTo(right - f4, y2);
                textPaint3.setTypeface(typeface);
                textPaint3.setColor(Color.parseColor("#FFFFFF"));
                float f5 = unit;
                float size2 = 4.0f * f5;
                textPaint3.setTextSize(size2);
                textPaint3.setStyle(Paint.Style.FILL);
                textPaint3.setTextAlign(Paint.Align.LEFT);
                path.reset();
                float f6 = right - (f5 * 7.0f);
                float y3 = viewBounds.centerY() - size2;
                path.moveTo(f6, y3);
                path.lineTo(right, viewBounds.centerY() - size2);
                textPaint3.setTextSize(f5 * 14.0f);
                textPaint3.setTextAlign(Paint.Align.RIGHT);
                path.reset();
                path.moveTo(viewBounds.left, viewBounds.centerY() - size2);
                path.lineTo(viewBounds.centerX(), viewBounds.centerY() - size2);
                canvas.drawTextOnPath(hourText + ":" + minuteText, path, 0.0f, 0.0f, textPaint3);
                textPaint3.setTextAlign(Paint.Align.LEFT);
                textPaint3.setTextSize(f5 * 6.0f);
                path.reset();
                path.moveTo(viewBounds.centerX(), viewBounds.centerY() - size2);
                v1 = viewBounds.centerX();
                v = viewBounds.centerY();
                float f7 = 3.0f * f5;
                // In this layout, AM/PM is 6 units tall and left-aligned on a path reaching 3
                // scale2 past the centre.
                path.lineTo(v1 + scale2 * 3.0f, v - size2);
                canvas.drawTextOnPath(amPm, path, 0.0f, 0.0f, textPaint3);
                textPaint3.setTextAlign(Paint.Align.RIGHT);
                textPaint3.setTextSize(f7);
                path.reset();

                path.moveTo(viewBounds.centerX(), viewBounds.bottom - f7);
                path.lineTo(viewBounds.right - (scale2 * 2.0f), viewBounds.bottom - f7);
                // The date text is 3 units tall. A path 3 units above the bottom plus the -4 unit
                // offset puts its baseline 7 units up.
                canvas.drawTextOnPath(dateText, path, 0.0f, -(f5 * 4.0f), textPaint3);

                break;
        }
    }

    public final void updateTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        switch (mode) {
            default:
            case DEFAULT_MODE:
                // The system 12/24-hour setting picks the hour pattern. At 14:05, 24-hour time
                // gives 14 and 05 with an empty amPm, while 12-hour time gives 02, 05 and PM.
                if (DateFormat.is24HourFormat(context4)) {
                    hourPattern = "HH";
                    amPm = "";
                } else {
                    hourPattern = "hh";
                    amPm = (String) DateFormat.format("AA", calendar);
                }

                hourText = (String) DateFormat.format(hourPattern, calendar);
                minuteText = (String) DateFormat.format("mm", calendar);
                dateText = LauncherActions.formatNow("MMMM dd EEEE");
                return;
            // Mode 1 fills the same strings in the same way.
            case 1:
                if (DateFormat.is24HourFormat(context4)) {
                    hourPattern = "HH";
                    amPm = "";
                } else {
                    hourPattern = "hh";
                    amPm = (String) DateFormat.format("AA", calendar);
                }

                hourText = (String) DateFormat.format(hourPattern, calendar);
                minuteText = (String) DateFormat.format("mm", calendar);
                dateText = LauncherActions.formatNow("MMMM dd EEEE");
                break;
        }
    }

    /**
     * Mode 0 posts task code 12 and other modes 13, each 350 ms later and only while attached; a
     * call after detaching posts nothing.
     */
    public final void scheduleRefresh() {
        switch (mode) {
            case DEFAULT_MODE:
                if (attached)
                    new Handler().postDelayed(new WidgetRefreshTask(this, 12), 350L);
                return;
            default:
                if (attached)
                    new Handler().postDelayed(new WidgetRefreshTask(this, 13), 350L);
                break;
        }

    }
}
