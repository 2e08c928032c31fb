/*
 * Draws a digital clock tile on a filled background in one of three layouts chosen by variant.
 * Variant 0 shows the time with seconds and AM/PM beside it, variant 1 shows a larger time alone,
 * and any other value uses the seconds-and-AM/PM layout at a 20% text size. The constructor picks
 * the text colour, preview texts and click listener per variant. onAttachedToWindow starts a
 * WidgetRefreshTask whose kind also depends on variant. tick calls updateTime to format the
 * current time into the four text fields, then invalidates while running is set; onDraw applies
 * the typeface and hands off to drawFace.
 */
package app.tiles2;

import static android.graphics.Paint.Align.CENTER;
import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;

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

import androidx.activity.result.ArithmeticStringHelpers;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import com.torribex.wintileslauncher.Launcher;

import java.util.Calendar;

public final class DigitalClockView2 extends WidgetView implements ClockListener {

    /**
     * This is the value of variant 0; the switches write variants 1 and 2 as defaultVariant + 1
     * and + 2.
     */
    public static final int defaultVariant = 0;
    public final Paint shapePaint;
    public final boolean preview;
    /**
     * The layout unit is one 36th of the bounds width, for example 10 pixels for a 360-pixel tile.
     * It is fixed at construction.
     */
    public final float unit;
    public final TextPaint textPaint;
    /**
     * drawFace reuses this path as the baseline for the seconds and AM/PM text, resetting it
     * before each use.
     */
    public final Path path;
    public final int variant;
    public String hourPattern;
    /**
     * This is applied to textPaint on every draw, so a change from onTypefaceChanged shows on the
     * next frame.
     */
    public Typeface typeface;
    /**
     * updateTime creates the calendar lazily and then reuses it, resetting only its time.
     */
    public Calendar calendar;

    @Override
    public final void onColorChanged(final String key) {
        // The key is ignored: any colour change triggers a redraw, and the fill colour is re-read
        // from item.label while drawing.
        if (running) invalidate();
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {
        // The typeface is stored even when not running, so a preview or detached view picks it up
        // on its next draw.
        this.typeface = typeface;
        if (running) invalidate();
    }

    @Override
    public final void tick() {
        // Formatting happens here rather than in onDraw, so between ticks the view redraws the
        // last formatted time.
        updateTime();
        if (running) invalidate();
    }


    public Handler handler;
    public WidgetRefreshTask refreshTask;
    public boolean detached = false;
    public String hourText = "";
    public String minuteText = "";
    public String secondText = "";
    public String amPmText = "";


    /**
     * True only between a non-preview attach and the next detach. It gates the invalidate in
     * onColorChanged, onTypefaceChanged and tick.
     */
    public boolean running = false;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        final boolean preview = this.preview;
        // The attach callback runs twice; each variant has its own refresh task kind.
        switch (variant) {
            case defaultVariant: {
                super.onAttachedToWindow();
                // Preview views start no task and keep the fixed texts set by the constructor.
                if (!preview) {
                    running = true;
                    handler = new Handler();
                    // Kinds 16, 17 and 18 go with variant 0, variant 1 and every other value
                    // respectively. run is called at once, on the attaching thread.
                    refreshTask = new WidgetRefreshTask(this, 16);
                    refreshTask.run();
                }
                return;
            }
            case defaultVariant + 1: {
                super.onAttachedToWindow();
                if (!preview) {
                    running = true;
                    handler = new Handler();
                    refreshTask = new WidgetRefreshTask(this, 17);
                    refreshTask.run();
                }
                return;
            }
            default: {
                super.onAttachedToWindow();
                if (!preview) {
                    running = true;
                    handler = new Handler();
                    refreshTask = new WidgetRefreshTask(this, 18);
                    refreshTask.run();
                }
                return;
            }
        }


    }

    @Override
    public final void onDetachedFromWindow() {
        // Both flags drop before the superclass detach, so tick stops invalidating from this
        // point.
        detached = true;
        running = false;
        super.onDetachedFromWindow();
    }

    public final void updateTime() {
        final Calendar calendar = this.calendar;
        // The first call creates the calendar. After that the same object is reused and only its
        // time is reset below.
        if (calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        final Calendar newGetTime = this.calendar;
        newGetTime.setTimeInMillis(System.currentTimeMillis());
        // The 24-hour setting gives 00–23 hours with no marker. Otherwise hours run 01–12 and the
        // marker is upper-cased, for example PM.
        if (DateFormat.is24HourFormat(this.context)) {
            this.hourPattern = (String) DateFormat.format("HH", newGetTime);
            this.amPmText = "";
        } else {
            this.amPmText = ((String) DateFormat.format("aa", newGetTime)).toUpperCase();
            this.hourPattern = (String) DateFormat.format("hh", newGetTime);
        }
        this.hourText = (String) DateFormat.format(this.hourPattern, newGetTime);
        // mm and ss are zero-padded, so 9:05:07 yields 05 and 07.
        this.minuteText = (String) DateFormat.format("mm", newGetTime);
        this.secondText = (String) DateFormat.format("ss", newGetTime);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    public final void drawFace(final Canvas canvas) {
        final RectF shapeBounds = this.bounds;
        final Path path = this.path;
        final Paint shapePaint = this.shapePaint;
        final TextPaint textPaint = this.textPaint;
        final int variant = this.variant;
        final float unit = this.unit;
        switch (variant) {
            case defaultVariant: {
                shapePaint.setStyle(FILL);
                // Full-bounds background in shapePaint's colour, which onDraw set from item.label
                // for this variant.
                canvas.drawRoundRect(shapeBounds.left, shapeBounds.top, shapeBounds.right, shapeBounds.bottom, 0f, 0f, shapePaint);

                shapePaint.setStyle(STROKE);
                shapePaint.setStrokeWidth(4.0f);
                textPaint.setTextAlign(CENTER);

                canvas.drawPath(path, shapePaint);
                // The time text is 18% of the width, 64.8 for a 360-pixel tile, and is centred
                // horizontally on the bounds.
                textPaint.setTextSize(shapeBounds.width() * 0.18f);
                final String timeText = this.hourText + ":" + this.minuteText;
                canvas.drawText(timeText, shapeBounds.centerX(), ItemFactory.textBaseline(textPaint, textPaint.descent(), 2.0f, shapeBounds.centerY()), textPaint);
                path.reset();
                // The seconds baseline is a horizontal line from 3 units right of centre to the
                // right edge, 2 units above centre. With bounds starting at 0, a width of 360 and
                // a unit of 10, it runs from 210 to 360, and CENTER alignment places the text at
                // 285.
                final float x = shapeBounds.centerX() + (unit * 3.0f);
                final float y = shapeBounds.centerY() - (unit * 2.0f);
                path.moveTo(x, y);
                path.lineTo(shapeBounds.right, shapeBounds.centerY() - (unit * 2.0f));
                shapePaint.setColor(Color.WHITE);
                // Seconds and AM/PM share a text size of 3 units, 30 for a 360-pixel tile.
                textPaint.setTextSize(unit * 3.0f);
                canvas.drawTextOnPath(this.secondText, this.path, 0.0f, 0.0f, textPaint);
                path.reset();
                // AM/PM uses the same span 4 units below centre. In 24-hour mode amPmText is empty
                // and nothing shows.
                path.moveTo(shapeBounds.centerX() + (unit * 3.0f), shapeBounds.centerY() + (unit * 4.0f));
                path.lineTo(shapeBounds.right, shapeBounds.centerY() + (unit * 4.0f));
                canvas.drawTextOnPath(this.amPmText, this.path, 0.0f, 0.0f, textPaint);

            }
            return;
            case defaultVariant + 1: {
                // Variant 1 takes its fill colour from item.label here, not in onDraw.
                ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, shapePaint);
                shapePaint.setStyle(FILL);
                canvas.drawRoundRect(shapeBounds.left, shapeBounds.top, shapeBounds.right, shapeBounds.bottom, 0f, 0f, shapePaint);
                shapePaint.setStyle(STROKE);
                shapePaint.setStrokeWidth(4.0f);
                // Time only, at 28% of the width (100.8 for 360 pixels), with no seconds or
                // marker.
                textPaint.setTextSize(shapeBounds.width() * 0.28f);
                textPaint.setTextAlign(CENTER);
                final String timeText = hourText + ":" + minuteText;
                canvas.drawText(timeText, shapeBounds.centerX(), ItemFactory.textBaseline(textPaint, textPaint.descent(), 2.0f, shapeBounds.centerY()), textPaint);
            }
            return;
            default:
                ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, shapePaint);
                shapePaint.setStyle(FILL);
                canvas.drawRoundRect(shapeBounds.left, shapeBounds.top, shapeBounds.right, shapeBounds.bottom, 0f, 0f, shapePaint);
                shapePaint.setStyle(STROKE);
                shapePaint.setStrokeWidth(4.0f);
                textPaint.setTextAlign(CENTER);
                // The time is 20% of the width, between the sizes used by variants 0 and 1.
                textPaint.setTextSize(shapeBounds.width() * 0.2f);
                canvas.drawPath(path, shapePaint);
                final String timeText = hourText + ":" + minuteText;
                canvas.drawText(timeText, shapeBounds.centerX(), ItemFactory.textBaseline(textPaint, textPaint.descent(), 2.0f, shapeBounds.centerY()), textPaint);
                path.reset();
                // Same seconds and AM/PM placement as variant 0, but starting 4 units right of
                // centre instead of 3.
                final float x = shapeBounds.centerX() + (unit * 4.0f);
                final float y = shapeBounds.centerY() - (unit * 2.0f);
                path.moveTo(x, y);
                path.lineTo(shapeBounds.right, shapeBounds.centerY() - (unit * 2.0f));
                shapePaint.setColor(Color.WHITE);
                textPaint.setTextSize(unit * 3.0f);
                canvas.drawTextOnPath(this.secondText, this.path, 0.0f, 0.0f, textPaint);
                path.reset();
                path.moveTo(shapeBounds.centerX() + (unit * 4.0f), shapeBounds.centerY() + (unit * 4.0f));
                path.lineTo(shapeBounds.right, shapeBounds.centerY() + (unit * 4.0f));
                canvas.drawTextOnPath(this.amPmText, this.path, 0.0f, 0.0f, textPaint);
                return;

        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {


        final TextPaint textPaint = this.textPaint;
        switch (variant) {
            case defaultVariant: {
                super.onDraw(canvas);
                drawBorder(canvas);

                // Variant 0 only: the fill colour is parsed each frame from "#" plus item.label,
                // and Color.parseColor throws IllegalArgumentException if that string is not a
                // valid colour.
                shapePaint.setColor(Color.parseColor("#" + item.label));
                textPaint.setTypeface(typeface);
                drawFace(canvas);

            }
            break;
            case defaultVariant + 1: {
                super.onDraw(canvas);
                drawBorder(canvas);
                textPaint.setTypeface(typeface);
                drawFace(canvas);
            }
            break;
            default:
                super.onDraw(canvas);
                drawBorder(canvas);
                textPaint.setTypeface(typeface);
                drawFace(canvas);
                break;
        }

        drawIcons(canvas);
    }

    public DigitalClockView2(final int variant, final Context context, final AppTile tile, final boolean hasBorder, final boolean isPreview) {
        super(context, tile);
        switch (variant) {
            // Although this case is listed first, it is taken only for variants other than 1 and
            // 2, including 0, because Java matches the explicit cases first.
            default:
                this.variant = variant;
                this.detached = false;
                this.hourText = "";
                this.minuteText = "";
                this.secondText = "";
                this.amPmText = "";

                this.running = false;
                this.preview = isPreview;
                this.shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                // Variant 0 draws opaque black text; variants 1 and 2 draw white.
                this.textPaint.setColor(Color.BLACK);
                this.textPaint.setTextAlign(CENTER);
                this.unit = bounds.width() / 36.0f;
                this.path = new Path();
                Launcher.instance.getThemeColor();
                // This also overwrites the launcher-wide typeface with the default.
                typeface = Launcher.instance.typeface = Typeface.DEFAULT;

                // Preview shows a fixed 09:15 with seconds 20 and am. Live tiles get a click
                // listener instead.
                if (isPreview) {
                    this.hourText = "09";
                    this.minuteText = "15";
                    this.amPmText = "am";
                    this.secondText = "20";
                } else {
                    this.setOnClickListener(new TileClickListener(context, 22));
                }

                return;
            case defaultVariant + 1:
                // Variant 1 leaves the text fields, detached and running at their declared initial
                // values.
                this.variant = variant;
                this.preview = isPreview;
                this.shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                this.textPaint.setColor(Color.WHITE);
                this.textPaint.setTextAlign(CENTER);
                this.unit = bounds.width() / 36.0f;
                this.path = new Path();
                Launcher.instance.getThemeColor();
                typeface = Launcher.instance.typeface = Typeface.DEFAULT;

                // Only hour and minute preview texts are set, since variant 1's layout draws no
                // seconds or marker.
                if (isPreview) {
                    hourText = "09";
                    minuteText = "15";
                } else {
                    setOnClickListener(new TileClickListener(context, 23));
                }

                return;
            case defaultVariant + 2:
                this.variant = variant;
                this.detached = false;
                this.hourText = "";
                this.minuteText = "";
                this.secondText = "";
                this.amPmText = "";

                this.running = false;
                this.preview = isPreview;
                this.shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(CENTER);
                this.unit = bounds.width()/ 36.0f;
                this.path = new Path();
                Launcher.instance.getThemeColor();
                typeface = Launcher.instance.typeface = Typeface.DEFAULT;

                if (isPreview) {
                    hourText = "09";
                    minuteText = "15";
                    amPmText = "am";
                    secondText = "20";
                } else {
                    setOnClickListener(new TileClickListener(context, 24));
                }

        }

    }

}
