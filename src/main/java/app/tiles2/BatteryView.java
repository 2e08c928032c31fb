/*
 * Draws a battery tile: the tile colour as background, a circular track, an arc whose sweep
 * follows the charge level, and the level as digits in the middle. The constructor branches on
 * type == 1, while the other methods branch on type == 0, so every type other than 0 takes the
 * default paths there. onBatteryChanged() reads the level into batteryLevel and sweepAngle and
 * redraws while attached; onAttachedToWindow() sets attached and then posts a TileTickRunnable 350
 * ms later. Preview tiles show a fixed 70% and never schedule a refresh.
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

import androidx.activity.TileTickRunnable;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listener.BatteryListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class BatteryView extends WidgetView implements BatteryListener {
    public final boolean preview;
    public static final int DEFAULT_STATE = 0;
    /**
     * Selects the colour scheme in drawRing and the runnable code in scheduleRefresh; in the other
     * switches, case 0 and the default branch do the same thing.
     */
    public final int type;
    public final Context appContext;
    public boolean attached;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path textPath;
    public final float centerX;
    public final float centerY;
    public final float ringRadius;
    /**
     * batteryLevel times 3.6, so 100% is a full 360° circle.
     */
    public double sweepAngle;
    public final RectF arcBounds;
    public String colorHex;
    public int batteryLevel;

    public BatteryView(int type, Context context, AppTile appTile, boolean changeIcon, boolean preview) {
        super(context, appTile);
        this.type = type;
        // Only type 1 takes the second branch; it differs in the click code (14 instead of 7) and
        // leaves attached at its default false.
        if (type != 1) {
            this.attached = false;
            this.appContext = context;
            this.preview = preview;
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPath = new Path();
            // scale is the unit for stroke and text sizes: a 400 px wide tile gives scale 10, a
            // ring radius of 120 (30% of the width), a 20 px ring stroke and 90 px digits.
            this.scale = bounds.width() / 40f;
            this.centerX = bounds.centerX();
            this.centerY = bounds.centerY();
            this.ringRadius = (bounds.width() * 30f) / 100f;
            this.arcBounds = new RectF();
            this.colorHex = Launcher.instance.getThemeColor();
            // Preview starts at 70%, a 252° sweep; a live tile starts at level 0 and no arc until
            // readBatteryLevel runs.
            if (preview) {
                this.batteryLevel = 70;
                this.sweepAngle = 70 * 3.6d;
            } else {
                setOnClickListener(new TileClickListener(context, 7));
            }
        } else {
            this.appContext = context;
            this.preview = preview;
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPath = new Path();
            this.scale = bounds.width() / 40f;
            this.centerX = bounds.centerX();
            this.centerY = bounds.centerY();
            this.ringRadius = (bounds.width() * 30f) / 100f;
            this.arcBounds = new RectF();
            this.colorHex = Launcher.instance.getThemeColor();
            if (preview) {
                this.batteryLevel = 70;
                this.sweepAngle = 70 * 3.6d;
            } else {
                setOnClickListener(new TileClickListener(context, 14));
            }

        }
    }

    @Override
    public final void onColorChanged(String colorHex) {
        // The new theme colour is kept for drawRing, and the tile is redrawn only while attached.
        switch (type) {
            case 0:
                this.colorHex = colorHex;
                if (attached) {
                    invalidate();
                }
                return;
            default:
                this.colorHex = colorHex;
                if (attached) {
                    invalidate();
                }
        }

    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {

    }

    @Override
    public final void onBatteryChanged() {
        switch (type) {
            case 0:
                // The level is read even when detached, so the next draw shows the latest value;
                // only the invalidate is gated.
                readBatteryLevel();
                if (attached) {
                    invalidate();
                }
                return;
            default:
                readBatteryLevel();
                if (attached) {
                    invalidate();
                }
        }

    }

    @Override
    public final void onAttachedToWindow() {
        switch (type) {
            case 0:
                super.onAttachedToWindow();
                if (!preview) {
                    // attached must be true before scheduleRefresh(), whose post is skipped while
                    // it is false.
                    attached = true;
                    scheduleRefresh();
                }
                return;
            default:
                super.onAttachedToWindow();
                if (!preview) {
                    attached = true;
                    scheduleRefresh();
                }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        switch (type) {
            case 0:
                // Clearing attached makes later onBatteryChanged, onColorChanged and
                // scheduleRefresh calls skip their redraw or post.
                attached = false;
                super.onDetachedFromWindow();
                return;
            default:
                attached = false;
                super.onDetachedFromWindow();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (type) {
            // The tile is filled with the tile colour (item.label) first, so the ring and digits paint
            // over it.
            case 0:
                super.onDraw(canvas);
                drawBorder(canvas);
                Paint paint = this.fillPaint;
                paint.setColor(Color.parseColor("#" + item.label));
                paint.setStrokeWidth(2.0f);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawRect(this.bounds, paint);
                drawRing(canvas);
                drawIcons(canvas);
                return;

            default:
                super.onDraw(canvas);
                drawBorder(canvas);
                Paint paint2 = this.fillPaint;
                paint2.setColor(Color.parseColor("#" + item.label));
                paint2.setStrokeWidth(2.0f);
                paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawRect(this.bounds, paint2);
                drawRing(canvas);
                drawIcons(canvas);
        }

    }

    @Override
    public final void setupContent() {
        switch (type) {
            case 0:
                widgetType = WidgetType.BATTERY;
                return;
            default:
                widgetType = WidgetType.BATTERY;
        }

    }

    /**
     * A new Handler on the calling thread's Looper posts one runnable 350 ms later; type 0 uses
     * code 20 and the other types 27, and nothing is posted while detached.
     */
    public final void scheduleRefresh() {
        switch (type) {
            case 0:
                if (attached) {
                    new Handler().postDelayed(new TileTickRunnable(this, 20), 350L);
                }
                return;
            default:
                if (attached) {
                    new Handler().postDelayed(new TileTickRunnable(this, 27), 350L);
                }
        }
    }

    // The ring sweeps 3.6 degrees per percent of charge
    public final void readBatteryLevel() {
        // The (int) cast drops any fraction, so a reading of 45.9 becomes 45 and a 162° sweep.
        int batteryLevels;
        switch (type) {
            case 0:
                batteryLevels = (int) LauncherActions.getBatteryLevel(appContext);
                this.batteryLevel = batteryLevels;
                this.sweepAngle = batteryLevels * 3.6d;
                return;
            default:
                batteryLevels = (int) LauncherActions.getBatteryLevel(appContext);
                this.batteryLevel = batteryLevels;
                this.sweepAngle = batteryLevels * 3.6d;
        }
    }

    public final void drawRing(Canvas canvas) {
        // rectF is the whole tile, used only for the horizontal text path through its centre.
        RectF rectF = this.bounds;
        switch (type) {
            case 0:
                Paint paint = this.fillPaint;
                paint.setStyle(Paint.Style.STROKE);
                // Type 0: a grey full-circle track, then the theme-coloured arc over it.
                paint.setColor(Color.parseColor("#353635"));
                paint.setStrokeWidth(2.0f * scale);
                canvas.drawCircle(centerX, centerY, ringRadius, paint);
                paint.setColor(Color.parseColor("#" + colorHex));
                RectF arcBounds = this.arcBounds;
                arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
                // Starting at −90° puts the arc's start at 12 o'clock; positive sweeps run
                // clockwise, so 25% fills to 3 o'clock (90°).
                canvas.drawArc(arcBounds, -90.0f, (float) sweepAngle, false, paint);
                textPaint.setColor(Color.parseColor("#FFFFFF"));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(scale * 4.0f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textPath.reset();
                textPath.moveTo(rectF.left, rectF.centerY());
                textPath.lineTo(rectF.right, rectF.centerY());
                textPaint.setTextSize(scale * 9.0f);
                String str = batteryLevel + "";
                // The digits are centred on a path across the tile's middle and pushed down by a
                // third of the text size (30 px at scale 10), so they sit about midway on the ring
                // centre.
                canvas.drawTextOnPath(str, textPath, 0.0f, (scale * 9.0f) / 3.0f, textPaint);
                return;
            default:
                Paint paint2 = this.fillPaint;
                paint2.setStyle(Paint.Style.STROKE);
                // Other types prefix "80" to make an #AARRGGBB colour, a half-transparent theme
                // colour for the track when colorHex has six digits, and draw the arc in white.
                String str2 = "#80";
                paint2.setColor(Color.parseColor(str2 + colorHex));
                paint2.setStrokeWidth(2.0f * scale);
                canvas.drawCircle(centerX, centerY, ringRadius, paint2);
                paint2.setColor(Color.WHITE);
                RectF arcBounds2 = this.arcBounds;
                arcBounds2.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
                canvas.drawArc(arcBounds2, -90.0f, (float) sweepAngle, false, paint2);
                textPaint.setColor(Color.parseColor("#FFFFFF"));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(4.0f * scale);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textPath.reset();
                textPath.moveTo(rectF.left, rectF.centerY());
                textPath.lineTo(rectF.right, rectF.centerY());
                textPaint.setTextSize(9.0f * scale);
                String str3 = batteryLevel + "";
                canvas.drawTextOnPath(str3, textPath, 0.0f, (9.0f * scale) / 3.0f, textPaint);
        }
    }

}
