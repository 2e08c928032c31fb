/*
 * Draws a tile with three horizontal bars labelled RAM, the memory string resource and the battery
 * string resource, each filled in proportion to a percentage field. Preview mode fills these
 * fields with fixed sample values. Otherwise onBatteryChanged reads the battery level and
 * onHourChanged recomputes memoryPercent, and each redraws only while the attached flag is set.
 * That flag is set in onAttachedToWindow for non-preview tiles and cleared on detach, so preview
 * tiles never redraw from these callbacks. Every size in onDraw is derived from the tile bounds,
 * so the layout scales with the tile.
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
import app.listeners.MemoryListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class BatteryTile4 extends WidgetView implements MemoryListener, BatteryListener
{
    public static final int MODE = 0;

    public final String batteryLabel;
    public final String ramLabel;
    public final String memoryLabel;
    public final Paint paint;
    public final TextPaint textPaint38;
    public int batteryPercent;
    public double ramPercent;
    public double memoryPercent;
    public final Path path;
    /**
     * One fortieth of the tile height. It is the stroke width of every bar and the unit for row
     * positions, text size and label offset in onDraw; a 400-pixel-tall tile gives 10.
     */
    public final float strokeWidth5;
    /**
     * Five percent of the tile width kept clear at each end of a bar, so a track spans 90 percent
     * of the width; a 400-pixel-wide tile gives 20 pixels at each end.
     */
    public final float inset;
    public final boolean preview;
    public boolean attached;
    /**
     * Hex colour digits without a leading '#'. onDraw puts an alpha byte in front, so a value that
     * does not form a valid colour string makes Color.parseColor throw.
     */
    public String accentColor;
    public final Context appContext;

    public BatteryTile4(final Context appContext, final AppTile appTile, final boolean b, final boolean preview) {
        super(appContext, appTile);
        this.attached = false;
        this.appContext = appContext;
        this.preview = preview;
        this.strokeWidth5 = this.bounds.height() / 40.0f;
        this.inset = this.bounds.width() * 5.0f / 100.0f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint38 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.accentColor = Launcher.instance.getThemeColor();
        this.batteryLabel = appContext.getResources().getString(R.string.battery);
        this.memoryLabel = appContext.getResources().getString(R.string.memory);
        this.ramLabel = "RAM";
        // Preview tiles get fixed values and no click listener, and because onAttachedToWindow
        // skips them they never set attached.
        if (preview) {
            this.memoryPercent = Math.round(2500.0) / 100.0;
            this.batteryPercent = 70;
            this.ramPercent = 25.0;
            this.ramPercent = Math.round(9000.0) / 100.0;
        }
        else {
            this.setOnClickListener(new TileClickListener(appContext, 28));
        }
    }

    @Override
    public final void onColorChanged(final String s) {
        // The new accent is stored in any case, but a redraw is requested only while attached; a
        // detached tile picks the colour up on its next draw.
        this.accentColor = s;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {
    }

    @Override
    public final void onHourChanged() {
        this.updateMemory();
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onBatteryChanged() {
        // The cast to int drops any fraction, both for the label and for the bar length.
        this.batteryPercent = (int)LauncherActions.getBatteryLevel(this.appContext);
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // Only non-preview tiles reach this; a WidgetRefreshTask is posted to run 350 ms after
            // attaching.
            new Handler().postDelayed(new WidgetRefreshTask(this, 22), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.drawBorder(canvas);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        // The item label is parsed as a colour once '#' is added, so it must hold hex digits that
        // Color.parseColor accepts.
        final String tileColor = item.label;
        paint.setColor(Color.parseColor("#" + tileColor));
        final RectF bounds = this.bounds;
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        final Path path = this.path;
        path.reset();
        paint.setStyle(Paint.Style.STROKE);
        final float strokeWidth5 = this.strokeWidth5;
        paint.setStrokeWidth(strokeWidth5);
        paint.setColor(Color.parseColor("#FFFFFF"));
        final TextPaint textPaint38 = this.textPaint38;
        textPaint38.setColor(Color.parseColor("#FFFFFF"));
        textPaint38.setStyle(Paint.Style.FILL);
        // Label text is four stroke widths tall, which is 40 pixels on a 400-pixel-tall tile.
        textPaint38.setTextSize(4.0f * strokeWidth5);
        textPaint38.setTextAlign(Paint.Align.LEFT);
        // each bar: a translucent accent track, a label above it and a white fill for the value
        final float n = (float)(this.ramPercent * (bounds.width() * 90.0f / 100.0f) / 100.0);
        path.reset();
        final float inset = this.inset;
        // Rows sit 23, 13 and 3 stroke widths above the bottom edge. With a 10-pixel stroke, that
        // is 230, 130 and 30 pixels up.
        path.moveTo(bounds.left + inset, bounds.bottom - strokeWidth5 * 23.0f);
        path.lineTo(bounds.right - inset, bounds.bottom - strokeWidth5 * 23.0f);
        // "3D" becomes the alpha byte of an #AARRGGBB string, so the full-width track is a
        // see-through version of the accent under the white fill.
        paint.setColor(Color.parseColor("#3D" + this.accentColor));
        canvas.drawPath(path, paint);
        // The text follows the track path. The negative vertical offset of two stroke widths lifts
        // it above the bar, and the percentage is truncated to an int.
        canvas.drawTextOnPath(new StringBuilder().append(this.ramLabel).append(" ").append((int)this.ramPercent).append("%").toString(), path, 0.0f, -strokeWidth5 * 2.0f, textPaint38);
        paint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        path.moveTo(bounds.left + inset, bounds.bottom - strokeWidth5 * 23.0f);
        // The fill ends n pixels past the track start. n scales the percentage to the 90 percent
        // track width, so 25 percent on a 400-pixel-wide tile gives 25 × 360 / 100 = 90 pixels,
        // and 100 percent reaches the track's right end.
        path.lineTo(bounds.left + inset + n, bounds.bottom - strokeWidth5 * 23.0f);
        canvas.drawPath(path, paint);
        final float n2 = (float)(this.memoryPercent * (bounds.width() * 90.0f / 100.0f) / 100.0);
        path.reset();
        path.moveTo(bounds.left + inset, bounds.bottom - strokeWidth5 * 13.0f);
        path.lineTo(bounds.right - inset, bounds.bottom - strokeWidth5 * 13.0f);
        paint.setColor(Color.parseColor("#3D" + this.accentColor));
        canvas.drawPath(path, paint);
        canvas.drawTextOnPath(new StringBuilder().append(this.memoryLabel).append(" ").append((int)this.memoryPercent).append("%").toString(), path, 0.0f, -strokeWidth5 * 2.0f, textPaint38);
        paint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        path.moveTo(bounds.left + inset, bounds.bottom - strokeWidth5 * 13.0f);
        path.lineTo(bounds.left + inset + n2, bounds.bottom - strokeWidth5 * 13.0f);
        canvas.drawPath(path, paint);
        // Same scaling as the other bars, done in float on the int battery value.
        final float n3 = this.batteryPercent * (bounds.width() * 90.0f / 100.0f) / 100.0f;
        path.reset();
        path.moveTo(bounds.left + inset, bounds.bottom - strokeWidth5 * 3.0f);
        path.lineTo(bounds.right - inset, bounds.bottom - strokeWidth5 * 3.0f);
        paint.setColor(Color.parseColor("#3D" + this.accentColor));
        canvas.drawPath(path, paint);
        canvas.drawTextOnPath(new StringBuilder().append(this.batteryLabel).append(" ").append(this.batteryPercent).append("%").toString(), path, 0.0f, -strokeWidth5 * 2.0f, textPaint38);
        path.reset();
        path.moveTo(bounds.left + inset, bounds.bottom - strokeWidth5 * 3.0f);
        path.lineTo(bounds.left + inset + n3, bounds.bottom - strokeWidth5 * 3.0f);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, paint);
        // drawIcons runs after the bars, so whatever it paints lands on top of them.
        this.drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.BATTERY;
    }

    public final void updateMemory() {
        // This is the share of getExternalStorageTotal not covered by getAvailableStorage, rounded
        // to two decimals. With a total of 200 and 50 available: 100 / 200 × 50 = 25.0,
        // round(2500) / 100 = 25.0, 100 − 25 = 75, round(7500) / 100 = 75.0.
        this.memoryPercent = Math.round((100.0 - Math.round(100.0f / LauncherActions.getExternalStorageTotal() * LauncherActions.getAvailableStorage() * 100.0) / 100.0) * 100.0) / 100.0;
    }
}
