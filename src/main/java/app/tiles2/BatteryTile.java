/*
 * Draws a battery tile: a fill in the item's colour, a rainbow arc whose sweep grows with the
 * charge percent, the percent in the middle and a charging or discharging line at the bottom.
 * Battery callbacks go through updateBattery, which refreshes the level, the arc angle and the
 * status text, and then trigger a redraw only while the tile is attached. A preview tile shows a
 * fixed 70% with the discharging text, has no click listener and never sets running, so callbacks
 * never redraw it.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.listener.BatteryListener;

public final class BatteryTile extends WidgetView implements BatteryListener {

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final RectF arcBounds;

    /**
     * One fortieth of the tile height; the arc stroke and both text sizes are multiples of it. For
     * example, a height of 200 gives unit 5, a 5 px arc, 35 px percent text and 20 px status text.
     */
    public final float unit;
    public final float centerX, centerY, radius;
    public double sweepAngle;
    public String statusText;
    public final String chargingText;
    public final String dischargingText;

    public int batteryLevel;
    public final SweepGradient gradient;

    /**
     * True only between attach and detach, and never for a preview; every callback checks it
     * before calling invalidate.
     */
    public boolean running = false;
    public final boolean preview;

    public final Context appContext;

    public BatteryTile(Context context, AppTile item, boolean isEdit, boolean isPreview) {
        super(context, item);
        statusText = "";
        appContext = context;
        preview = isPreview;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        unit = bounds.height() / 40;

        centerX = bounds.centerX();
        centerY = bounds.centerY();
        radius = androidx.activity.result.ArithmeticStringHelpers.scaledHeight(bounds, 30.0F, 100.0F);

        arcBounds = new RectF();

        Launcher.instance.getThemeColor();

        // With null positions the six colours are spaced evenly around the whole circle from the
        // positive x-axis, so the hue under the arc depends on its angle, not on the charge.
        int[] colors = {Color.parseColor("#FF5733"), Color.parseColor("#FFFC33"),
                Color.parseColor("#5BFF33"), Color.parseColor("#33FFF2"),
                Color.parseColor("#335CFF"), Color.parseColor("#F733FF")};

        gradient = new SweepGradient(centerX, centerY, colors, null);

        chargingText = context.getResources().getString(R.string.is_charging);
        dischargingText = context.getResources().getString(R.string.disCharging);

        // The preview values are fixed: 70% gives a sweep of 252 degrees.
        if (isPreview) {
            batteryLevel = 70;
            sweepAngle = batteryLevel * 3.6;
            statusText = dischargingText;
        } else
            setOnClickListener(new TileClickListener(context, 8));
    }

    @Override
    public final void onColorChanged(String font) {
        if (running)
            invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface font) {
    }

    @Override
    public final void onBatteryChanged() {
        // The fields are refreshed even while detached, so the values are current when the tile is
        // drawn again.
        updateBattery();
        if (running) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            running = true;
            // The Handler is bound to the looper of the calling thread, and the runnable is posted
            // 350 ms after attach.
            new Handler().postDelayed(new androidx.activity.TileTickRunnable(this, 21), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        // The label must hold 6 or 8 hex digits without the leading '#'; otherwise parseColor
        // throws IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(bounds, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        // The shader is set only after the background fill, so only the arc gets the gradient.
        paint.setShader(gradient);

        arcBounds.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
        // The start of -90 puts the arc at 12 o'clock, and a positive sweep runs clockwise, so 50%
        // (180 degrees) ends at 6 o'clock.
        canvas.drawArc(arcBounds, -90, (float) sweepAngle,
                false, paint);
        // Reset clears the shader; without it, the next frame's background rectangle would be
        // painted with the gradient. Reset also clears the flags, so anti-aliasing is turned back
        // on.
        paint.reset();
        paint.setAntiAlias(true);

        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(7 * unit);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        path.reset();
        path.moveTo(bounds.left, bounds.centerY());
        path.lineTo(bounds.right, bounds.centerY());
        // The path spans the full width at mid-height, and centre alignment puts the text in the
        // middle. The vertical offset of 8*unit/3 (about 13.3 px when unit is 5) lowers the
        // baseline so the digits sit roughly centred.
        canvas.drawTextOnPath(batteryLevel + "%", path, 0, 8 * unit / 3, textPaint);

        textPaint.setTextSize(4 * unit);
        textPaint.setTextAlign(Paint.Align.LEFT);

        path.reset();
        // The status text has its baseline 2 units above the bottom edge and is indented 2 units
        // from the left.
        path.moveTo(bounds.left + unit * 2, bounds.bottom - 2 * unit);
        path.lineTo(bounds.right, bounds.bottom - 2 * unit);
        canvas.drawTextOnPath(statusText, path, 0, 0, textPaint);

        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.BATTERY;
    }

    public final void updateBattery() {
        // The cast drops any fractional part of the level.
        batteryLevel = (int) LauncherActions.getBatteryLevel(appContext);
        // 3.6 degrees of arc per percent
        sweepAngle = batteryLevel * 3.6;
        // Only a choice between the two strings loaded in the constructor; resources are not read
        // again here.
        if (LauncherActions.isCharging(appContext)) {
            statusText = chargingText;
        } else {
            statusText = dischargingText;
        }
    }
}
