/*
 * Draws a battery tile whose gauge is two filled ring segments between an outer and an inner arc.
 * A white segment covers the charged share and a translucent theme-colored segment covers the
 * rest, with small gaps where they meet. The top row shows the charging status on the left and the
 * percentage on the right, and a battery label sits at the bottom. onBatteryChanged runs
 * updateStatus to refresh level, sweep and status text, onColorChanged stores the theme color, and
 * onDraw renders only these fields. A preview shows 70 percent with an empty status.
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

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listener.BatteryListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

/**
 * Battery Level Tile
 * Shows ring-shaped battery gauge with percentage and charging status
 */
public final class BatteryLevelView extends WidgetView implements BatteryListener {
    public static final int DEFAULT_INDEX = 0;

    public final Context appContext;
    public final boolean preview;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path path;

    public final float centerX;
    public final float centerY;
    public final float outerRadius;
    public final float innerRadius;
    public final RectF bounds;

    /**
     * Theme color as hex digits without '#'. onDraw prefixes "#6B", so the 6B becomes the alpha
     * byte; a six-digit value therefore yields a translucent eight-digit ARGB color.
     */
    public String colorHex;
    public String batteryLabel = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";
    /**
     * Empty until the first battery callback, so a preview draws no status text.
     */
    public String statusText = "";

    public int level;
    public double sweepAngle;
    public boolean animating = false;

    public BatteryLevelView(Context context, AppTile tile, boolean isHomeScreen, boolean isPreview) {
        super(context, tile);
        appContext = context;
        preview = isPreview;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        scale2 = frame.width() / 40f;
        centerX = frame.centerX();
        centerY = frame.centerY();
        // The outer and inner radii are 20 and 6 percent of the frame height, so a 400 px tall
        // tile gives 80 and 24 px.
        outerRadius = 20 * frame.height() / 100f;
        innerRadius = 6 * frame.height() / 100f;
        bounds = new RectF();

        colorHex = Launcher.instance.getThemeColor();

        batteryLabel = context.getResources().getString(R.string.battery);
        chargingLabel = context.getResources().getString(R.string.is_charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);

        if (preview) {
            level = 70;
            sweepAngle = level * 3.6;
        } else {
            // Only non-preview tiles respond to clicks.
            setOnClickListener(new TileClickListener(context, 12));
        }
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.BATTERY;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            animating = true;
            new Handler().postDelayed(() -> invalidate(), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onColorChanged(String themeColor) {
        colorHex = themeColor;
        if (animating) invalidate();
    }

    /**
     * Typeface changes are ignored because onDraw sets its own fonts.
     */
    @Override
    public final void onTypefaceChanged(Typeface font) {
    }

    @Override
    public final void onBatteryChanged() {
        updateStatus();
        if (animating) invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        // Background
        fillPaint.setColor(Color.parseColor("#" + this.item.label));
        fillPaint.setStrokeWidth(2f);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(frame, fillPaint);

        // Draw remaining (translucent) part of the ring
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(scale2 / 4f);
        // Color for the uncharged remainder of the ring.
        fillPaint.setColor(Color.parseColor("#6B" + colorHex));

        path.reset();
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // The path is traced for sweep 252 (70 percent), with angles measured clockwise from 3
        // o'clock. The outer arc starts at -92 and sweeps -104, running counterclockwise to -196.
        // arcTo then draws a line to the inner arc at -192 and sweeps 96 back to -96. close()
        // joins the inner end to the outer start.
        path.addArc(bounds, -92f, (float) (sweepAngle + -360) + 4f);
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        path.arcTo(bounds, (float) (sweepAngle + -450) + 6f, (float) (360 - sweepAngle) - 12f);
        path.close();
        canvas.drawPath(path, fillPaint);

        // Draw white progress portion
        fillPaint.setColor(Color.WHITE);
        path.reset();
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // For sweep 252, the outer arc runs from -88 clockwise through 248 degrees to 160. The
        // inner arc runs from 156 back through -240 to -84. Against the remainder segment this
        // leaves 4-degree gaps on the outer edge and 12-degree gaps on the inner edge at both
        // boundaries.
        path.addArc(bounds, -88f, (float) sweepAngle - 4f);
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        path.arcTo(bounds, (float) (sweepAngle + -90) - 6f, (float) (-sweepAngle) + 12f);
        path.close();
        canvas.drawPath(path, fillPaint);

        // Set up text paint
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(4 * scale2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(null);

        // Status text (Charging/Discharging)
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(4 * scale2);

        path.reset();
        path.moveTo(frame.left + scale2 * 2, frame.top + 5 * scale2);
        path.lineTo(frame.right - scale2 * 2, frame.top + 5 * scale2);
        // The status is left-aligned and the percentage right-aligned on the same path. They sit
        // at opposite ends of one row, 5 units below the top and inset 2 units on each side.
        canvas.drawTextOnPath(statusText, path, 0f, 0f, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawTextOnPath(level + "%", path, 0f, 0f, textPaint);

        // Battery label
        textPaint.setTextAlign(Paint.Align.LEFT);

        path.reset();
        // The label baseline sits 2 units above the bottom edge, with the same 2-unit side insets
        // as the top row.
        path.moveTo(frame.left + scale2 * 2, frame.bottom - scale2 * 2);
        path.lineTo(frame.right - scale2 * 2, frame.bottom - scale2 * 2);
        canvas.drawTextOnPath(batteryLabel, path, 0f, 0f, textPaint);

        drawIcons(canvas);
    }

    /**
     * Reads the level, converts it to degrees at 3.6 per percent, and picks the charging or
     * discharging label from the current charging state. Only onBatteryChanged calls it here, so a
     * preview keeps its fixed values.
     */
    public final void updateStatus() {
        level = (int) LauncherActions.getBatteryLevel(appContext);
        sweepAngle = level * 3.6;
        statusText = LauncherActions.isCharging(appContext) ? chargingLabel : dischargingLabel;
    }
}
