/*
 * Draws a battery tile: a background in the tile's color, a white arc whose sweep follows the
 * battery percentage, the number with a smaller "%" below it, and a charge or discharge icon above
 * the number. Live tiles get new values through onBatteryChanged, which reads the level and
 * charging state and then redraws, but only while attached. Color and typeface callbacks also
 * redraw only while attached. Preview tiles show a fixed 70 percent, never set attached and get no
 * click listener. All layout sizes are fixed in the constructor from the bounds at that moment.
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
import app.listener.BatteryListener;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;
import androidx.activity.TileTickRunnable;
import androidx.activity.result.ArithmeticStringHelpers;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class BatteryView2 extends WidgetView implements BatteryListener {
    public static final int DEFAULT_VALUE = 0;
    public final Context appContext;
    public final boolean preview;
    /**
     * Set true on attach only for non-preview tiles and false on detach; every listener callback
     * checks it before calling invalidate.
     */
    public boolean attached;
    public final float unitSize;
    public final float centerX;
    public final float centerY;
    public final Paint ringPaint;
    /**
     * Shown as text in onDraw; set to 70 for previews, otherwise taken from the battery level in
     * onBatteryChanged.
     */
    public int percent;
    public final RectF ringBounds;
    public final Drawable chargeIcon;
    public final float ringRadius;
    public final float iconSize;
    public final float iconY;

    public boolean charging;
    public final Drawable dischargeIcon;

    public final TextPaint textPaint;
    public Typeface typeface;
    public final Path textPath;
    /**
     * Arc sweep in degrees at 3.6 per percent, so 70 percent gives 252 and a full ring needs 100.
     */
    public double sweepAngle;

    public BatteryView2(Context context, AppTile tile, boolean fullSize, boolean preview) {
        super(context, tile);
        this.attached = false;
        this.appContext = context;
        this.preview = preview;
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        // Most sizes below are multiples of this unit, one fortieth of the tile height; a 200-high
        // tile gives 5.
        this.unitSize = this.bounds.height() / 40;
        this.centerX = this.bounds.centerX();
        this.centerY = this.bounds.centerY();
        this.ringRadius = ArithmeticStringHelpers.scaledHeight(this.bounds, 42.0f, 100.0f);
        // Half the icon's width: four units, e.g. 20 when the unit is 5; the icon is centered
        // eight units above the tile center.
        this.iconSize = this.unitSize * 8 / 2;
        this.iconY = this.centerY - (this.unitSize * 8);
        this.ringBounds = new RectF();
        this.chargeIcon = context.getResources().getDrawable(R.drawable.battery_charge);
        this.dischargeIcon = context.getResources().getDrawable(R.drawable.battery_discharge);
        Launcher.instance.getThemeColor();
        if (preview) {
            this.percent = 70;
            // 70 * 360 / 100.0 = 252 degrees, the same result onBatteryChanged gives for 70.
            this.sweepAngle = (this.percent * 360) / 100.0;
        } else {
            // Only live tiles respond to taps.
            setOnClickListener(new TileClickListener(context, 10));
        }
    }

    @Override
    public void onColorChanged(String label) {
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onBatteryChanged() {
        // The int cast drops any fractional part of the level before it feeds both the text and
        // the sweep.
        int batteryLevel = (int) LauncherActions.getBatteryLevel(this.appContext);
        this.percent = batteryLevel;
        this.sweepAngle = batteryLevel * 3.6;
        this.charging = LauncherActions.isCharging(this.appContext);
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // Live tiles also schedule a TileTickRunnable for this view 350 ms after attaching, on
            // a Handler bound to the calling thread's looper.
            new Handler().postDelayed(new TileTickRunnable(this, 23), 350L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the superclass detach, so callbacks arriving from then on update the
        // fields but no longer redraw.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // The tile color is item.label read as hex after a "#"; Color.parseColor throws
        // IllegalArgumentException if the label is not a valid color.
        this.ringPaint.setColor(Color.parseColor("#" + item.label));
        this.ringPaint.setStrokeWidth(2.0f);
        this.ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(this.bounds, this.ringPaint);
        this.ringPaint.setStrokeCap(Paint.Cap.ROUND);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setColor(Color.WHITE);
        this.ringPaint.setStrokeWidth(this.unitSize / 3);
        this.ringPaint.setStrokeWidth((this.unitSize * 3) / 2);
        // A square of side twice ringRadius around the tile center; the arc below is drawn inside
        // it.
        this.ringBounds.set(this.centerX - this.ringRadius, this.centerY - this.ringRadius, this.centerX + this.ringRadius, this.centerY + this.ringRadius);
        // Starting at -90 degrees puts the arc's start at the top, and a positive sweep runs
        // clockwise, so the ring fills like a clock hand.
        canvas.drawArc(this.ringBounds, -90.0f, (float) this.sweepAngle, false, this.ringPaint);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(this.unitSize * 8);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        this.textPath.reset();
        // A horizontal baseline inset six units from each side and one unit below the center; with
        // CENTER alignment the text is centered along it.
        this.textPath.moveTo(this.bounds.left + (this.unitSize * 6), this.bounds.centerY() + this.unitSize);
        this.textPath.lineTo(this.bounds.right - (this.unitSize * 6), this.bounds.centerY() + this.unitSize);
        String l = ItemFactory.appendToString(new StringBuilder(), this.percent, "");
        // The number is pushed a third of its eight-unit size below the path; the "%" that follows
        // is five units tall and sits ten units below the path.
        canvas.drawTextOnPath(l, this.textPath, 0.0f, (this.unitSize * 8) / 3, this.textPaint);
        this.textPaint.setTextSize(this.unitSize * 5);
        canvas.drawTextOnPath("%", this.textPath, 0.0f, this.unitSize * 10, this.textPaint);
        if (this.charging) {
            Drawable drawable = this.chargeIcon;
            if (drawable != null) {
                // The box is 2 * iconSize wide but only 1.5 * iconSize tall, reaching iconSize
                // above iconY and half that below; with iconSize 20 it is 40 by 30.
                drawable.setBounds((int) (this.centerX - this.iconSize), (int) (this.iconY - this.iconSize), (int) (this.centerX + this.iconSize), (int) ((this.iconSize / 2.0f) + this.iconY));
                // -1 is the ARGB int 0xFFFFFFFF, so the icon is tinted opaque white, matching the
                // ring and text.
                DrawableUtils.tint(drawable, -1);
                drawable.draw(canvas);
            }
        } else {
            Drawable drawable2 = this.dischargeIcon;
            if (drawable2 != null) {
                drawable2.setBounds((int) (this.centerX - this.iconSize), (int) (this.iconY - this.iconSize), (int) (this.centerX + this.iconSize), (int) ((this.iconSize / 2.0f) + this.iconY));
                DrawableUtils.tint(drawable2, -1);
                drawable2.draw(canvas);
            }
        }
        // Called last so the shared tile icons are drawn over the battery content.
        super.drawIcons(canvas);
    }

    @Override
    public void setupContent() {
        this.widgetType = WidgetType.BATTERY;
    }
}
