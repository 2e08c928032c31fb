/*
 * Draws a battery tile with a background in the item's stored color, a thin white ring, and a
 * thicker white arc that grows clockwise from the top with the charge level. Inside the ring it
 * shows the level number, a smaller percent sign below it, and an icon above it that depends on
 * the charging state. The constructor fixes all geometry from the frame once. onBatteryChanged
 * copies the level and charging state into fields, and onDraw only renders those fields. Outside
 * preview, callbacks trigger a redraw only while the view is attached; a preview shows a fixed 70
 * percent.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;

import app.drawable.DrawableUtils;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listener.BatteryListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

/**
 * Battery Charge Tile
 * Shows circular charge progress with large percentage and charging status
 */
public final class BatteryChargeView extends WidgetView implements BatteryListener {
    public static final int DEFAULT_INDEX = 0;

    public final Context appContext;
    public final boolean preview;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path path;

    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float iconSize;
    public final float iconY;
    public final RectF arcBounds;

    public final Drawable chargeIcon;
    public final Drawable dischargeIcon;

    /**
     * Charge percentage and its arc sweep in degrees. sweepAngle is level times 3.6, so 100 maps
     * to a full 360-degree circle. Outside preview both stay 0 until the first onBatteryChanged
     * call.
     */
    public int level;
    public double sweepAngle;
    /**
     * False until the first battery callback, so the discharge icon is drawn before any data
     * arrives.
     */
    public boolean charging;
    /**
     * Stays null until onTypefaceChanged; a null typeface on the text paint falls back to the
     * default font.
     */
    public Typeface typeface;
    /**
     * Gates invalidate calls from the listener callbacks. It is set only for non-preview views
     * when attached and cleared on detach.
     */
    public boolean animating = false;

    public BatteryChargeView(Context context, AppTile tile, boolean isHomeScreen, boolean isPreview) {
        super(context, tile);
        appContext = context;
        preview = isPreview;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // scale2 is one fortieth of the frame width, so a 400 px wide tile gives 10 px units. The
        // radius is 42 percent of the height, so a 400 px tall tile gives 168 px.
        scale2 = frame.width() / 40f;
        centerX = frame.centerX();
        centerY = frame.centerY();
        radius = 42 * frame.height() / 100f;
        // iconSize is a half-extent rather than a full size: the icon box is 2 * iconSize wide.
        // iconY sits 9 units above the center, above the number.
        iconSize = 4 * scale2;
        iconY = centerY - 9 * scale2;
        arcBounds = new RectF();

        chargeIcon = context.getResources().getDrawable(R.drawable.battery_charge);
        dischargeIcon = context.getResources().getDrawable(R.drawable.battery_discharge);

        Launcher.instance.getThemeColor();

        // A preview gets a fixed 70 percent (sweep 252 degrees) and no click listener.
        if (preview) {
            level = 70;
            sweepAngle = level * 3.6;
        } else {
            setOnClickListener(new TileClickListener(context, 11));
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
            // The first redraw is posted 350 ms after attach. The fields change only when
            // onBatteryChanged runs.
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
        if (animating) invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface font) {
        typeface = font;
        if (animating) invalidate();
    }

    @Override
    public final void onBatteryChanged() {
        // The cast to int drops any fractional part of the reported level before the sweep is
        // derived from it.
        level = (int) LauncherActions.getBatteryLevel(appContext);
        sweepAngle = level * 3.6;
        charging = LauncherActions.isCharging(appContext);
        if (animating) invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        // Background
        fillPaint.setColor(Color.parseColor("#" + item.label));
        // The item's label supplies the background color as hex digits without '#'.
        // Color.parseColor throws IllegalArgumentException for a label it cannot parse.
        fillPaint.setStrokeWidth(2f);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(frame, fillPaint);

        // Draw circular background ring
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // One paint is reused for every shape, so style, color and width are reset before each
        // draw; settings left from the previous shape would otherwise carry over. The round cap
        // gives the charge arc rounded ends.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStrokeWidth(scale2 / 3f);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // Draw charge arc
        fillPaint.setStrokeWidth(3f * scale2 / 2f);
        // Start angle -90 is the 12 o'clock position and positive sweeps run clockwise. At 70
        // percent the 252-degree arc ends just short of 9 o'clock.
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, -90f, (float) sweepAngle, false, fillPaint);

        // Set up text paint
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(4 * scale2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        // A horizontal baseline through the center, inset 6 units on each side. With CENTER
        // alignment the text is centered on the midpoint of this path.
        path.reset();
        path.moveTo(frame.left + 6 * scale2, frame.centerY());
        path.lineTo(frame.right - 6 * scale2, frame.centerY());

        // Draw percentage
        textPaint.setTextSize(8 * scale2);
        // The number is 8 units tall with its baseline 8/3 units below the center line. The
        // percent sign below it uses a 9-unit offset, so it sits under the number.
        canvas.drawTextOnPath(level + "", path, 0f, 8 * scale2 / 3f, textPaint);

        // Draw % symbol
        textPaint.setTextSize(4 * scale2);
        canvas.drawTextOnPath("%", path, 0f, 9 * scale2, textPaint);

        // Draw charging/discharging icon
        if (charging) {
            // Both icons use the same box: 2 * iconSize wide, running from iconSize above iconY to
            // half of iconSize below it. Each icon is tinted white before drawing, and a drawable
            // that failed to load is skipped.
            if (chargeIcon != null) {
                chargeIcon.setBounds((int) (centerX - iconSize), (int) (iconY - iconSize),
                        (int) (centerX + iconSize), (int) (iconY + iconSize / 2));
                DrawableUtils.setTint(chargeIcon, Color.WHITE);
                chargeIcon.draw(canvas);
            }
        } else {
            if (dischargeIcon != null) {
                dischargeIcon.setBounds((int) (centerX - iconSize), (int) (iconY - iconSize),
                        (int) (centerX + iconSize), (int) (iconY + iconSize / 2));
                DrawableUtils.setTint(dischargeIcon, Color.WHITE);
                dischargeIcon.draw(canvas);
            }
        }

        // The base class icons are drawn last so they sit on top of the tile content.
        drawIcons(canvas);
    }
}
