/*
 * Draws an analog clock face inside the widget's bounds and redraws it on each tick while attached
 * to a window. When the view is not a preview, onAttachedToWindow starts a TileTickRunnable. Each
 * tick rebuilds the second, minute and hour formatters and invalidates the view. onDraw then calls
 * getSecondsInDegree to turn the current time into hand angles before painting the face, ticks,
 * numbers, hands and centre dots. The running flag, cleared on detach, gates the invalidates from
 * tick and onColorChanged, and preview instances keep the constructor's fixed angles while the
 * formatters are unset.
 */
package app.tiles2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;

import listeners.AnalogFaceListener;
import app.launcher.AppTile;
import app.view.WidgetType;
import app.view.WidgetView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClockView2 extends WidgetView implements AnalogFaceListener {

    public static final int DEFAULT_STYLE = 0;

    public final int[] hourNumbers;
    /**
     * Palette used by onDraw: index 0 is marks, numbers and hour/minute hands, 1 is the face and
     * the innermost dot, 2 is the minute ticks, and 3 is the second hand and its dot.
     */
    public final String[] colors;

    public final float centerX;
    public final float faceRadius;
    public final float centerY;
    public final float unit;
    public final float hourHandLength;
    public final float minuteHandLength;
    public final boolean preview;
    public final Paint paint;
    public final TextPaint textPaint10;
    public final Path path;
    /**
     * Angles clockwise from 12 o'clock: index 0 is seconds, 1 is minutes, 2 is hours;
     * getSecondsInDegree returns this same array, so onDraw's handAngles refers to it.
     */
    public final float[] handDegrees = new float[3];
    public SimpleDateFormat hoursFormat, minutesFormat, secondsFormat;
    public boolean detached = false, running = false;
    public Date currentTime;
    public androidx.activity.TileTickRunnable ticker;
    public Handler handler;
    public float seconds, minutes, hours;
    public float[] handAngles;
    /**
     * Scratch coordinates overwritten during every onDraw rather than held as locals.
     */
    public float pointY, pointX;
    public double angle;
    public float radius, tailX, tailY;
    public final float numberRadius;

    public AnalogClockView2(Context context, AppTile faceStyle2, boolean flag, boolean isPreview) {
        super(context, faceStyle2);
        preview = isPreview;

        float width = bounds.width();
        float height = bounds.height();

        // Sizes on the face come from two grid steps: scale2 is a fortieth of the width (inset,
        // tick stroke, hand offsets) and unit a fortieth of the height (radii, text size); a 400
        // px tall tile gives unit 10 and a face radius of 170 px.
        scale2 = (width / 40);

        unit = (height / 40);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint10 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        // Radii nest inside the face at 17 units: ticks span 15 to 16, numbers sit at 12, between
        // the hour tip at 9 and the minute tip at 15.
        hourHandLength = unit * 9;
        minuteHandLength = unit * 15;
        faceRadius = unit * 17;
        numberRadius = unit * 12;
        String.valueOf(hours);

        RectF secondHand = new RectF();
        RectF thirdHand = new RectF();

        hourNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

        colors = new String[]{"000000", "FFFFFF", "b2b2b2", "e98801"};
        if (isPreview) {
            // Fixed preview pose: seconds at 120 degrees (the 20 s mark), minutes at 60 (10 min),
            // hour at 305 (just past 10), kept as long as the formatters stay null.
            handDegrees[0] = 120;
            handDegrees[1] = 60;
            handDegrees[2] = 305;
        } else {
            // Only live clocks get this click listener.
            setOnClickListener(new TileClickListener(context, 3));
        }
    }

    @Override
    public final void onColorChanged(String s) {
        if (running) {  // includes preview == false too
            invalidate();
        }
    }

    @Override
    public final void tick() {
        // Formatters are recreated on every tick, so getSecondsInDegree reads real time only after
        // the first tick has run.
        initFormats();
        if (running) {
            invalidate();
        }
    }

    public float[] getSecondsInDegree() {
        // Calculate the angle of each hand in degrees
        Calendar calendar = Calendar.getInstance();
        currentTime = calendar.getTime();
        // If any formatter is null the previous handDegrees are returned unchanged; otherwise
        // 03:15:30 gives seconds 180, minutes 15*6+30*0.1 = 93 and hours 3*30+15*0.5 = 97.5
        // degrees.
        if ((secondsFormat != null) && (minutesFormat != null) && (hoursFormat != null)) {
            // if times are known for all hands
            seconds = Integer.parseInt(secondsFormat.format(currentTime));
            minutes = Integer.parseInt(minutesFormat.format(currentTime));
            hours = Integer.parseInt(hoursFormat.format(currentTime));
            // calculate angle for each hand
            handDegrees[0] = (seconds * 6); // degrees of each here one sec is 6 degrees
            handDegrees[1] = (minutes * 6) + (seconds * 0.1F); // no of minutes *6 deg plus no of seconds 0.1 deg (no of seconds / 60)
            // The hh pattern yields 01 to 12, so noon gives 360 plus the minute part, which draws
            // the same as 0.
            handDegrees[2] = (hours * 30) + (minutes * 0.5F); // screen hour *30 deg plus no of minutes (minutes / 60)
        }
        return handDegrees;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        if (!preview) {
            // Set before the ticker starts so that tick and onColorChanged already invalidate; the
            // Handler is assigned before the ticker runs.
            running = true;
            handler = new Handler();
            ticker = new androidx.activity.TileTickRunnable(this, 16);
            ticker.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // With running false, later tick and onColorChanged calls no longer invalidate.
        running = false;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        float x1, y1;

        paint.setStyle(Style.FILL);
        // The tile's label is read as a hex colour after "#"; Color.parseColor throws
        // IllegalArgumentException if it is not one. The square is inset by half a scale2 on every
        // side.
        paint.setColor(Color.parseColor("#" + item.label));
        canvas.drawRoundRect(bounds.left + (scale2 / 2), bounds.top + (scale2 / 2),
                bounds.right - (scale2 / 2), bounds.bottom - (scale2 / 2), 0, 0, paint);

        handAngles = getSecondsInDegree();
        paint.setStyle(Style.FILL);
        paint.setColor(Color.parseColor("#" + colors[1]));
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), faceRadius, paint);
        paint.setColor(Color.parseColor("#" + colors[2]));
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(scale2 / 3);
        paint.setStrokeCap(Cap.ROUND);
        // Sixty minute ticks, one every 6 degrees, each a short radial stroke from 16 to 15 units;
        // angles start at the +x axis, and the 30 degree loop below repaints twelve of them in
        // colors[0] as hour marks.
        for (int i = 0; i < 360; i += 6) {
            path.reset();
            radius = unit * 16;
            angle = i;
            x1 = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
            y1 = (float) (centerY + radius * Math.sin(Math.toRadians(angle)));
            path.moveTo(x1, y1);
            radius = unit * 15;
            x1 = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
            y1 = (float) (centerY + radius * Math.sin(Math.toRadians(angle)));
            path.lineTo(x1, y1);
            canvas.drawPath(path, paint);
        }

        paint.setColor(Color.parseColor("#" + colors[0]));

        for (int i = 0; i < 360; i += 30) {
            path.reset();
            radius = unit * 16;
            angle = i;
            x1 = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
            y1 = (float) (centerY + radius * Math.sin(Math.toRadians(angle)));
            path.moveTo(x1, y1);
            radius = unit * 15;
            x1 = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
            y1 = (float) (centerY + radius * Math.sin(Math.toRadians(angle)));
            path.lineTo(x1, y1);
            canvas.drawPath(path, paint);
        }

        String.valueOf(hours);

        textPaint10.setTextSize(unit * 4);
        textPaint10.setStyle(Style.FILL);
        textPaint10.setTextAlign(Align.CENTER);
        textPaint10.setColor(Color.parseColor("#" + colors[0]));
        textPaint10.setTypeface(null);

        //Hour number
        for (int num : hourNumbers) {
            // Offsetting by 3 puts 3 at angle 0, to the right of centre, and 12 at 9*pi/6, where
            // sin is -1, straight above centre because screen y grows downward.
            angle = (num - 3) * (Math.PI / 6);
            tailX = (float) (centerX + numberRadius * Math.cos(angle));
            tailY = (float) (centerY + numberRadius * Math.sin(angle));
            path.reset();
            path.moveTo(tailX - (scale2), tailY);
            path.lineTo(tailX + (scale2), tailY);
            // The text is centred on a horizontal path 2*scale2 wide, and the vertical offset of a
            // third of the text size lowers the glyphs so they sit roughly centred on the point.
            canvas.drawTextOnPath(String.valueOf(num), path, 0, unit * 4 / 3, textPaint10);
        }

        //Hour hand

        // convert degrees to radians
        angle = (180 - handAngles[2]) * Math.PI / 180; // (180 - degree)*pi/180, measured from 12 o'clock and converted to radians
        // With sin for x and cos for y, 0 degrees gives angle pi and the tip (cx, cy-L) at 12; 90
        // degrees gives (cx+L, cy) at 3.
        pointX = (float) (bounds.centerX() + (hourHandLength * Math.sin(angle))); // X2
        pointY = (float) (bounds.centerY() + (hourHandLength * Math.cos(angle))); // Y2
        tailX = (float) (bounds.centerX() + (scale2 * Math.sin(angle))); // X1
        tailY = (float) (bounds.centerY() + (scale2 * Math.cos(angle))); // Y1
        // Stroke widths here are fixed pixels, not scaled by unit; the round cap set for the ticks
        // still applies.
        paint.setStrokeWidth(6);
        paint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawLine(tailX, tailY, pointX, pointY, paint);

        //Hour hand extra thick part
        angle = Math.PI * (180 - handAngles[2]) / 180;
        pointX = (float) (bounds.centerX() + hourHandLength * Math.sin(angle));
        pointY = (float) (bounds.centerY() + hourHandLength * Math.cos(angle));
        // The 12 px segment starts 3*scale2 out, so each hand is thin near the centre and thick
        // toward the tip.
        tailX = (float) (bounds.centerX() + 3 * scale2 * Math.sin(angle));
        tailY = (float) (bounds.centerY() + 3 * scale2 * Math.cos(angle));
        paint.setStrokeWidth(12);
        paint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawLine(tailX, tailY, pointX, pointY, paint);//hours and minutes hands (thicker)

        //Min hand
        angle = Math.PI * (180 - handAngles[1]) / 180;
        pointX = (float) (bounds.centerX() + minuteHandLength * Math.sin(angle));
        pointY = (float) (bounds.centerY() + minuteHandLength * Math.cos(angle));
        tailX = (float) (bounds.centerX() + scale2 * Math.sin(angle));
        tailY = (float) (bounds.centerY() + scale2 * Math.cos(angle));
        paint.setStrokeWidth(6);
        paint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawLine(tailX, tailY, pointX, pointY, paint);

        //Min hand extra thick part
        angle = Math.PI * (180 - handAngles[1]) / 180;
        pointX = (float) (bounds.centerX() + minuteHandLength * Math.sin(angle));
        pointY = (float) (bounds.centerY() + minuteHandLength * Math.cos(angle));
        tailX = (float) (bounds.centerX() + 3 * scale2 * Math.sin(angle));
        tailY = (float) (bounds.centerY() + 3 * scale2 * Math.cos(angle));
        paint.setStrokeWidth(12);
        paint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawLine(tailX, tailY, pointX, pointY, paint);//hours and minutes hands (thicker)

        paint.setStrokeWidth(1);
        paint.setStyle(Style.FILL);
        paint.setColor(Color.parseColor("#" + colors[0]));
        // Drawn after the hour and minute hands so the black dot covers where they meet.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), unit * 1.2f, paint); // centre dot

        // The paint keeps colors[3] after this dot, so the second hand below is drawn in the same
        // colour.
        paint.setColor(Color.parseColor("#" + colors[3]));
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), unit * 0.8f, paint); // centre dot

        //Sec hand
        angle = Math.PI * (180 - handAngles[0]) / 180;
        // The second hand reaches scale2 past the minute hand's length and extends 3*scale2 behind
        // the centre as a tail.
        pointX = (float) ((bounds.centerX()) + (minuteHandLength + scale2) * Math.sin(angle));
        pointY = (float) (bounds.centerY() + (minuteHandLength + scale2) * Math.cos(angle));

        tailX = (float) (bounds.centerX() - (scale2 * 3) * Math.sin(angle));
        tailY = (float) (bounds.centerY() - (scale2 * 3) * Math.cos(angle));

        paint.setStrokeWidth(3);
        canvas.drawLine(tailX, tailY, pointX, pointY, paint);
        // This second line retraces the part of the first one from the centre to the tip.
        canvas.drawLine(bounds.centerX(), bounds.centerY(), pointX, pointY, paint);
        paint.setColor(Color.parseColor("#" + colors[1]));
        // Painted last among the hands so the small colors[1] dot sits above the second hand.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), unit * 0.4f, paint); // centre dot

        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.ANALOG_CLOCK;
    }

    public final void initFormats() {
        // Locale.getDefault is read on each call, so a locale change takes effect on the next
        // tick.
        secondsFormat = new SimpleDateFormat("ss", Locale.getDefault());
        minutesFormat = new SimpleDateFormat("mm", Locale.getDefault());
        hoursFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }
}
