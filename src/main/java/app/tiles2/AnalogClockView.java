/*
 * Draws an analog clock tile: onDraw fills the tile with the item.label colour, asks
 * getSecondsInDegree for three clockwise angles measured from twelve o'clock, and draws the minute
 * and second hands as lines and the hour hand as a closed rounded outline. The angles come from
 * SimpleDateFormat objects that initFormats rebuilds on each tick; until those exist,
 * defaultAngles are drawn as they are. onAttachedToWindow starts a TileTickRunnable only when
 * preview is false. Both tick and onColorChanged redraw only while ticking is set, so
 * onDetachedFromWindow stops redraws by clearing it.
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

import app.launcher.AppTile;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import listeners.ClockListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClockView extends WidgetView implements ClockListener {

    public static final int DEFAULT_MODE = 0;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float shortRadius;
    public final RectF bounds;
    public final float[] defaultAngles = new float[3];
    public final Path path;
    public final Paint paint;
    public final float unit;
    public final boolean preview;
    public float tipY;
    public boolean ticking;
    public SimpleDateFormat minuteFormat;
    public int minute;
    public int hour;
    public float[] handAngles;
    public Handler handler;
    public androidx.activity.TileTickRunnable tickTask;
    public Date now;
    public boolean paused = false;
    public SimpleDateFormat secondFormat;
    public SimpleDateFormat hourFormat;
    public float tipX;
    public double angle;

    public AnalogClockView(Context context, AppTile appTile, boolean preview, boolean variable) {
        super(context, appTile);
        // The preview field is set from variable, so variable decides whether onAttachedToWindow
        // starts ticking.
        this.preview = variable;
        unit = viewBounds.height() / 40f;
        centerX = viewBounds.centerX();
        centerY = viewBounds.centerY();
        // unit is height/40, so the hand length works out to 40% of the height: a 400 px tile
        // gives unit 10, radius 180 - 20 = 160 and shortRadius 120.
        radius = (((viewBounds.height()) * 45.0f) / 100.0f - (2.0f * unit));
        shortRadius = (radius * 75.0f) / 100.0f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        path = new Path();
        Launcher.instance.getThemeColor();
        if (variable) {
            // These fixed angles show until the formats exist: the second hand points to four
            // o'clock, the minute hand to two, and the hour hand just past ten.
            defaultAngles[0] = 120F;
            defaultAngles[1] = 60F;
            defaultAngles[2] = 305F;
        } else {
            setOnClickListener(new TileClickListener(context, 1));
        }
    }

    @Override
    public final void onColorChanged(String s) {
        // The colour is read from item.label at draw time, so a colour change only needs a redraw,
        // and only while ticking.
        if (ticking)
            invalidate();

    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {

    }


    @Override
    public final void tick() {

        // The formats are rebuilt with the current default locale on every tick, and
        // getSecondsInDegree reads them through the shared fields.
        initFormats();

        if (ticking)
            invalidate();
    }

    // Angles of the second, minute and hour hands, in degrees
    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        // If any format is still null, defaultAngles is returned unchanged, so a draw before the
        // first tick shows the last or default angles.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {

            // The field hour receives the seconds count and s copies it back. h is 01 to 12 from
            // the hh pattern.
            hour = Integer.parseInt(secondFormat.format(now));
            minute = Integer.parseInt(minuteFormat.format(now));
            int h = Integer.parseInt(hourFormat.format(now));
            int s = hour;
            int m = minute;

            // Six degrees per second: 30 s gives 180, straight down.
            defaultAngles[0] = (6 * s);

            // Six degrees per minute plus 0.1 per second, so 15 min 30 s gives 90 + 3 = 93.
            defaultAngles[1] = ((6 * m) + s * 0.1f);
            // Thirty degrees per hour plus 0.5 per minute: 3:15 gives 97.5, and 12 gives 360, the
            // same as straight up.
            defaultAngles[2] = (h * 30) + (m * 0.5f);
        }
        return defaultAngles;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            ticking = true;
            paused = false;

            // A new Handler and tick task are made on each attach, and the runnable is run at once
            // rather than posted.
            handler = new Handler();
            tickTask = new androidx.activity.TileTickRunnable(this, 14);
            tickTask.run();

        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing ticking stops tick and onColorChanged from invalidating after the view leaves
        // the window.
        ticking = false;
        paused = true;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);

        // item.label must be hex colour digits without the leading #, or parseColor throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 2.0f);
        canvas.drawRect(viewBounds, paint);
        handAngles = getSecondsInDegree();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A clock angle a becomes a tip with sin and cos of 180 - a: a = 0 gives sin 0 and cos -1,
        // a tip straight above the centre; a = 90 gives a tip to the right. Angles therefore run
        // clockwise on the y-down canvas.
        angle = Math.PI * (180.0f - handAngles[1]) / 180.0;
        tipX = (float) (centerX + radius * Math.sin(angle));
        tipY = (float) (centerY + radius * Math.cos(angle));
        paint.setStrokeWidth(unit);
        canvas.drawLine(centerX, centerY, tipX, tipY, paint);

        angle = Math.PI * (180.0f - handAngles[0]) / 180.0;
        tipX = (float) (centerX + radius * Math.sin(angle));
        tipY = (float) (centerY + radius * Math.cos(angle));
        paint.setStrokeWidth(unit / 2.0f);
        canvas.drawLine(centerX, centerY, tipX, tipY, paint);

        angle = Math.PI * (180.0f - handAngles[2]) / 180.0;
        tipX = (float) (centerX + shortRadius * Math.sin(angle));
        tipY = (float) (centerY + shortRadius * Math.cos(angle));
        // The hour hand is a closed outline: a half circle of radius 2 units around the centre,
        // then a half circle of the same size around the tip at shortRadius, with close joining
        // the straight sides.
        path.reset();
        path.moveTo(tipX, tipY);
        bounds.set(centerX - 2 * unit, centerY - 2 * unit, centerX + 2 * unit, centerY + 2 * unit);
        path.addArc(bounds, handAngles[2] + (float) (-180), (float) (-180));
        angle = Math.PI * (180.0f - handAngles[2]) / 180.0;
        tipX = (float) (centerX + shortRadius * Math.sin(angle));
        tipY = (float) (centerY + shortRadius * Math.cos(angle));
        bounds.set(tipX - 2 * unit, tipY - 2 * unit, tipX + 2 * unit, tipY + 2 * unit);
        path.arcTo(bounds, handAngles[2] + (float) (-180) + (float) 180, (float) (-180));
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // The hub dot covers the point where the hands meet. Its radius is radius/15, about 10.7
        // px for a 400 px tile.
        canvas.drawCircle(centerX, centerY, radius / 15.0f, paint);
        drawIcons(canvas);
    }


    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    public final void initFormats() {
        secondFormat = new SimpleDateFormat("ss", java.util.Locale.getDefault());
        minuteFormat = new SimpleDateFormat("mm", java.util.Locale.getDefault());
        hourFormat = new SimpleDateFormat("hh", java.util.Locale.getDefault());
    }
}
