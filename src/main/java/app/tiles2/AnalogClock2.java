/*
 * Draws an analog clock tile: the tile colour as background, a white dial, hour, minute and second
 * hands in the theme colour, and a text label. tick() rebuilds the second, minute and hour
 * formatters and requests a redraw while attached. onDraw() calls getSecondsInDegree(), which
 * reads the current time through those formatters into the shared degrees array, then turns each
 * angle into a hand endpoint. onAttachedToWindow() runs a TileTickRunnable for non-preview tiles,
 * and attached gates every invalidate(). A preview tile never starts it, so it keeps the fixed
 * angles set in the constructor.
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

import androidx.activity.TileTickRunnable;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppTile;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClock2 extends WidgetView implements ClockListener {

    public static final int DEFAULT_STATE = 0;
    public final float radius;
    public final float centerX;
    public final float centerY;
    public final float padding;
    public final Paint fillPaint;
    public final float hourHandLength;
    public final float minuteHandLength;
    public Handler handler;
    public TileTickRunnable tickRunnable;
    public boolean attached;
    /**
     * Holds the second, minute and hour angles in that order; getSecondsInDegree returns this same
     * array, so angles refers to it rather than to a copy.
     */
    public final float[] degrees;
    public final boolean preview;
    public int minutes;
    public int seconds;
    public boolean detached;
    public double angleRadians;
    public float handEndX;
    public float handEndY;
    public float[] angles;
    public String colorHex;
    public final String clockLabel;
    public final TextPaint textPaint;
    public final Path textPath;
    public SimpleDateFormat secondFormat;
    public SimpleDateFormat minuteFormat;
    public SimpleDateFormat hourFormat;
    public Date currentDate;

    public AnalogClock2(Context context, AppTile appTile, boolean isCustomizing, boolean isPreview) {
        super(context, appTile);
        detached = false;
        degrees = new float[3];
        preview = isPreview;
        // All geometry comes from the bounds width: a 400 px wide tile gives padding 10, radius 80
        // (20%), a minute hand of 80 − 20 = 60 and an hour hand of 45 (75% of the minute hand).
        padding = bounds.width() / 40f;
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        radius = (bounds.width() * 20f) / 100f;
        minuteHandLength = radius - (padding * 2);
        hourHandLength = (minuteHandLength * 75) / 100f;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        colorHex = Launcher.instance.getThemeColor();
        clockLabel = context.getResources().getString(R.string.clock);
        // Preview angles put the second hand at 120°, the minute hand at 60° and the hour hand at
        // 305°; the constructor returns before any click listener is set here.
        if (isPreview) {
            degrees[0] = 120.0f;
            degrees[1] = 60.0f;
            degrees[2] = 305.0f;
            return;
        }
        setOnClickListener(new TileClickListener(context, 6));

    }

    /**
     * "ss" and "mm" give 00–59 and "hh" gives the 12-hour hour 01–12, each later parsed as an
     * integer in getSecondsInDegree.
     */
    public final void updateFormats() {
        secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
        minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }


    @Override
    public final void tick() {
        updateFormats();
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onColorChanged(String newColorHex) {
        this.colorHex = newColorHex;
        if (attached) {
            invalidate();
        }
    }

    // Angles of the second, minute and hour hands, in degrees
    public float[] getSecondsInDegree() {
        currentDate = Calendar.getInstance().getTime();
        // Until tick() has run the formatters are null and the array keeps its earlier values:
        // zeros for a live tile, the preset angles for a preview.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            seconds = Integer.parseInt(secondFormat.format(currentDate));
            minutes = Integer.parseInt(minuteFormat.format(currentDate));
            int hours = Integer.parseInt(hourFormat.format(currentDate));
            // 6° per second and per minute, 30° per hour, with fractional carry: at 3:30:00 the
            // minute hand is at 180° and the hour hand at 90 + 15 = 105°; 12 o'clock gives 360°,
            // the same position as 0°.
            degrees[0] = seconds * 6;
            degrees[1] = (minutes * 6) + (seconds * 0.1f);
            degrees[2] = (hours * 30) + (minutes * 0.5f);
        }
        return degrees;
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            // attached is set first because tick() and onColorChanged() only invalidate while it
            // is true; the runnable is run at once rather than posted.
            attached = true;
            detached = false;
            handler = new Handler();
            tickRunnable = new TileTickRunnable(this, 19);
            tickRunnable.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing attached stops later tick() and colour calls from invalidating the view once it
        // is off the window.
        attached = false;
        detached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // item.label supplies the tile colour as hex digits; Color.parseColor throws
        // IllegalArgumentException if "#" plus it is not a valid colour.
        fillPaint.setColor(Color.parseColor("#" + item.label));
        fillPaint.setStrokeWidth(padding / 2f);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, fillPaint);
        angles = getSecondsInDegree();
        fillPaint.setStrokeWidth(padding / 2f);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.WHITE);
        // A white ring stroked at radius, then a white disc filled to 85% of it, leaving a band of
        // the tile colour between them.
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(centerX, centerY, (radius * 85) / 100f, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#" + colorHex));
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(padding / 2f);
        // Converting (180 − a) degrees and adding sin to x and cos to y makes 0° point straight up
        // with angles growing clockwise: a = 0 gives sin 0, cos −1, so the end is L above the
        // centre; a = 90 gives sin 1, cos 0, so it is L to the right.
        angleRadians = (((180 - this.angles[2]) * 3.141592653589793) / 180.0d);
        handEndX = (float) (this.centerX + (this.hourHandLength * Math.sin(this.angleRadians)));
        handEndY = (float) (this.centerY + (this.hourHandLength * Math.cos(this.angleRadians)));
        canvas.drawLine(this.centerX, this.centerY, this.handEndX, this.handEndY, this.fillPaint);
        angleRadians = (((180 - this.angles[1]) * 3.141592653589793) / 180.0d);
        handEndX = (float) (this.centerX + (this.minuteHandLength * Math.sin(this.angleRadians)));
        handEndY = (float) (this.centerY + (this.minuteHandLength * Math.cos(this.angleRadians)));
        canvas.drawLine(this.centerX, this.centerY, this.handEndX, this.handEndY, this.fillPaint);
        // The second hand reuses the minute-hand length but is drawn at half the stroke width.
        angleRadians = (((180 - this.angles[0]) * 3.141592653589793) / 180.0d);
        handEndX = (float) (this.centerX + (this.minuteHandLength * Math.sin(this.angleRadians)));
        handEndY = (float) (this.centerY + (this.minuteHandLength  * Math.cos(this.angleRadians)));
        fillPaint.setStrokeWidth(padding / 4f);
        canvas.drawLine(centerX, centerY, handEndX, handEndY, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // Hub disc covering the hand roots; this local radius shadows the field and is about 6.7
        // px for a 60 px minute hand.
        float radius = minuteHandLength / 9f;
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        textPaint.setTextSize(padding * 4f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.WHITE);
        textPath.reset();
        // The label baseline runs from three paddings in from the left edge to the right edge,
        // three paddings above the bottom.
        textPath.moveTo(bounds.left + (padding * 3f), bounds.bottom - (padding * 3f));
        textPath.lineTo(bounds.right, bounds.bottom - (padding * 3f));
        canvas.drawTextOnPath(clockLabel, textPath, 0, 0, textPaint);
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }


}
