/*
 * Draws a digital clock tile over the tile colour: hours and minutes on the right half, AM/PM
 * below their right end, and the weekday and date on the left half. tick() calls updateTime() to
 * refresh the text fields from the current time and redraws while attached. onAttachedToWindow()
 * sets attached and runs a WidgetRefreshTask at once for non-preview tiles; a preview tile keeps
 * the fixed strings set in the constructor. onTypefaceChanged() swaps the typeface used for all
 * text.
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
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

public final class DigitalClock2 extends WidgetView implements ClockListener {

    public static final int DEFAULT_STATE = 0;
    public final float padding;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path textPath;
    public boolean attached;
    public Handler handler;
    public WidgetRefreshTask tickRunnable;
    public Typeface typeface;
    public String amPm;
    public Calendar calendar;
    public String hourText;
    public String minuteText;
    public String dateText;


    public String dayOfWeekText;
    public boolean detached;
    public String hourPattern;
    public final boolean preview;

    public DigitalClock2(Context context, AppTile appTile, boolean editable, boolean isPreview) {
        super(context, appTile);
        this.detached = false;
        this.hourText = "";
        this.minuteText = "";
        this.amPm = "";
        this.dayOfWeekText = "";
        this.dateText = "";
        this.attached = false;
        this.preview = isPreview;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // padding is width/36 and sizes all text: a 360 px wide tile gives padding 10, a 50 px
        // time, 20 px AM/PM and 15 px weekday and date.
        this.padding = bounds.width() / 36f;
        Path path = new Path();
        this.textPath = path;
        Launcher.instance.getThemeColor();
        // This also assigns Typeface.DEFAULT to Launcher.instance.typeface, so building the view
        // resets that shared launcher typeface as well as this view's.
        this.typeface = Launcher.instance.typeface = Typeface.DEFAULT;
        if (isPreview) {
            this.hourText = "09";
            this.minuteText = "15";
            this.dayOfWeekText = "Sunday";
            this.dateText = "March 27";
            this.amPm = "PM";
        } else {
            setOnClickListener(new TileClickListener(context, 25));
        }
    }

    @Override
    public final void tick() {
        updateTime();
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    /**
     * The color value is not stored; the background comes from item.label at draw
     * time.
     */
    @Override
    public final void onColorChanged(String colorHex) {
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        super.onAttachedToWindow();
        if (!this.preview) {
            // attached gates tick()'s invalidate, so it is set before the task is run.
            attached = true;
            this.handler = new Handler();
            tickRunnable = new WidgetRefreshTask(this, 19);
            tickRunnable.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        detached = true;
        attached = false;
        super.onDetachedFromWindow();
    }

    public final void updateTime() {
        // The Calendar is created once and re-set to the current time on each call.
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        // In 24-hour mode the hour uses "HH" (00–23) and amPm is emptied so nothing draws in its
        // place; otherwise it uses "hh" (01–12) with the "aa" marker in upper case.
        if (DateFormat.is24HourFormat(context)) {
            this.hourPattern = (String) DateFormat.format("HH", this.calendar);
            this.amPm = "";
        } else {
            this.amPm = ((String) DateFormat.format("aa", this.calendar)).toUpperCase();
            this.hourPattern = (String) DateFormat.format("hh", this.calendar);
        }
        this.hourText = (String) DateFormat.format(this.hourPattern, this.calendar);
        this.minuteText = (String) DateFormat.format("mm", this.calendar);
        this.dateText = LauncherActions.formatNow("MMM dd");
        this.dayOfWeekText = LauncherActions.formatNow("EEEE");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.fillPaint;
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = this.bounds;
        canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, 0.0f, 0.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        TextPaint textPaint = this.textPaint;
        // Alignment is set to LEFT on each draw, replacing the constructor's CENTER, so each
        // string starts at its path's start.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(this.typeface);
        paint.setColor(Color.WHITE);
        Path path = this.textPath;
        path.reset();
        path.moveTo(this.bounds.centerX() + (this.padding * 2.0f), this.bounds.centerY());
        path.lineTo(this.bounds.right, this.bounds.centerY());
        float pad = this.padding;
        textPaint.setTextSize(5.0f * pad);
        // Offsetting by −(ascent + descent)/2 centres the glyphs on the tile's middle line; ascent
        // is negative, so for ascent −40 and descent 10 the baseline moves down 15.
        canvas.drawTextOnPath(this.hourText + ':' + this.minuteText, this.textPath, 0.0f, -((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
        textPaint.setTextSize(2.0f * pad);
        path.reset();
        path.moveTo((this.bounds.right - ((7.0f * pad) / 2.0f)), this.bounds.centerY());
        path.lineTo(this.bounds.right - pad, this.bounds.centerY());
        // AM/PM fills the span from 3.5 paddings to one padding before the right edge, dropped by
        // half a padding plus half its text height so it sits under the time digits.
        canvas.drawTextOnPath(this.amPm, this.textPath, 0.0f, (pad / 2.0f) + ((textPaint.descent() - textPaint.ascent()) / 2.0f), textPaint);
        textPaint.setTextSize((3.0f * pad) / 2.0f);
        path.reset();
        path.moveTo(this.bounds.left + pad, this.bounds.centerY());
        path.lineTo(this.bounds.centerX(), this.bounds.centerY());
        // The weekday baseline sits half a padding above the centre line and the date 1.5 paddings
        // below it, on the same left-half path.
        canvas.drawTextOnPath(this.dayOfWeekText, this.textPath, 0.0f, -(pad / 2.0f), textPaint);
        canvas.drawTextOnPath(this.dateText, this.textPath, 0.0f, (3.0f * pad) / 2.0f, textPaint);
        textPaint.setTextSize(rectF.width() * 0.18f);
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }
}
