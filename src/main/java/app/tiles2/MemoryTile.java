/*
 * Draws a tile with a ring whose arc follows a usage percentage, with the whole percentage in the
 * centre over an icon and a "Memory Used" caption below. updateUsage derives percentUsed and
 * sweepAngle from the storage figures reported by LauncherActions, and onHourChanged calls it and
 * then redraws while attached. Preview tiles get a fixed 25 percent and never set attached. Sizes
 * come from the tile bounds, and the ring is coloured by a sweep gradient centred on the tile.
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
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;

import app.drawable.DrawableUtils;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.MemoryListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class MemoryTile extends WidgetView implements MemoryListener
{
    public static final int MODE = 0;

    public final Paint paint;
    public final TextPaint textPaint35;
    public final Path path;
    public float percentUsed;
    /**
     * Arc length in degrees at 3.6 per percent, so 100 percent is a full circle and 25 percent is
     * 90 degrees.
     */
    public double sweepAngle;
    public final boolean preview;
    public final float arcRadius;
    public boolean attached;
    /**
     * A fortieth of the tile height, used as ring stroke width and as the unit for text sizes and
     * caption placement.
     */
    public final float strokeWidth4;
    public final RectF arcBounds;
    public final SweepGradient gradient;
    public final Drawable icon;

    public MemoryTile(final Context context, final AppTile appTile, final boolean colorIndicator, final boolean preview) {
        super(context, appTile);
        this.attached = false;
        this.preview = preview;
        this.strokeWidth4 = this.bounds.height() / 40.0f;
        this.arcRadius = androidx.activity.result.ArithmeticStringHelpers.scaledHeight(this.bounds, 30.0f, 100.0f);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint35 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.arcBounds = new RectF();
        final int[] array = new int[6];
        Launcher.instance.getThemeColor();
        array[0] = Color.parseColor("#FF5733");
        array[1] = Color.parseColor("#FFFC33");
        array[2] = Color.parseColor("#5BFF33");
        array[3] = Color.parseColor("#33FFF2");
        array[4] = Color.parseColor("#335CFF");
        array[5] = Color.parseColor("#F733FF");
        // The gradient is built once around the tile centre, which is also the arc centre, so the
        // six colours run around the ring. With null positions they are spread evenly.
        this.gradient = new SweepGradient(this.bounds.centerX(), this.bounds.centerY(), array, (float[])null);
        this.icon = context.getResources().getDrawable(R.drawable.ic_sd_storage);
        if (preview) {
            this.percentUsed = 25.0f;
            // 25 × 3.6 = 90 degrees, a quarter ring.
            this.sweepAngle = Math.round(2500.0) / 100.0 * 3.6;
        }
        else {
            this.setOnClickListener(new TileClickListener(context, 27));
        }
    }

    @Override
    public final void onColorChanged(final String s) {
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {
    }

    @Override
    public final void onHourChanged() {
        this.updateUsage();
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // Only non-preview tiles post this WidgetRefreshTask, which runs 350 ms after
            // attaching.
            new Handler().postDelayed(new WidgetRefreshTask(this, 21), 350L);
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
        final String tileColor = item.label;
        paint.setColor(Color.parseColor("#" + tileColor));
        final RectF bounds = this.bounds;
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        final Path path = this.path;
        path.reset();
        final Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        final float strokeWidth4 = this.strokeWidth4;
        paint.setStrokeWidth(strokeWidth4);
        paint.setStyle(stroke);
        // The shader colours the arc stroke. paint.reset below clears it, along with the
        // anti-alias flag, which is set again at once; otherwise the next frame's background fill
        // would take the gradient instead of the plain colour.
        paint.setShader(this.gradient);
        final RectF arcBounds = this.arcBounds;
        final float centerX = bounds.centerX();
        final float arcRadius = this.arcRadius;
        arcBounds.set(centerX - arcRadius, bounds.centerY() - arcRadius, bounds.centerX() + arcRadius, bounds.centerY() + arcRadius);
        // Canvas angles run clockwise from three o'clock, so a start of 270 degrees is twelve
        // o'clock and the arc grows clockwise from the top.
        canvas.drawArc(arcBounds, 270.0f, (float)this.sweepAngle, false, paint);
        paint.reset();
        paint.setAntiAlias(true);
        final TextPaint textPaint35 = this.textPaint35;
        textPaint35.setColor(Color.parseColor("#FFFFFF"));
        final Paint.Style fill = Paint.Style.FILL;
        textPaint35.setStyle(fill);
        final float textSize = 6.0f * strokeWidth4;
        textPaint35.setTextSize(textSize);
        textPaint35.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(bounds.left, bounds.centerY());
        path.lineTo(bounds.right, bounds.centerY());
        // The text is six stroke units tall, centred on a line through the tile centre, and pushed
        // down a third of its size to sit about mid-height. percentUsed is truncated, so 66.67
        // prints 66%.
        canvas.drawTextOnPath(new StringBuilder().append((int)this.percentUsed).append("%").toString(), path, 0.0f, textSize / 3.0f, textPaint35);
        textPaint35.setTextSize(strokeWidth4 * 4.0f);
        textPaint35.setTextAlign(Paint.Align.LEFT);
        path.reset();
        path.moveTo(bounds.left + strokeWidth4 * 2.0f, bounds.bottom - strokeWidth4 * 2.0f);
        path.lineTo(bounds.right, bounds.bottom - strokeWidth4 * 2.0f);
        canvas.drawTextOnPath("Memory Used", path, 0.0f, 0.0f, textPaint35);
        final Drawable icon = this.icon;
        if (icon != null) {
            // The icon is a square of side arcRadius centred on the tile, so it fits inside the
            // ring.
            icon.setBounds((int)(bounds.centerX() - arcRadius / 2.0f), (int)(bounds.centerY() - arcRadius / 2.0f), (int)(bounds.centerX() + arcRadius / 2.0f), (int)(bounds.centerY() + arcRadius / 2.0f));
            // -1 as a colour int is opaque white.
            DrawableUtils.applyTint(icon, -1);
            icon.draw(canvas);
        }
        this.drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.MEMORY;
    }

    public final void updateUsage() {
        // percentage of storage that is still available
        final double available = 100.0f / LauncherActions.getExternalStorageTotal() * LauncherActions.getAvailableStorage();
        final double round = Math.round(available * 100.0) / 100.0;
        // percentUsed takes the unrounded share, giving 66.667 in the example, while sweepAngle
        // takes the two-decimal value: round(6667) / 100 = 66.67, and 66.67 × 3.6 = 240.012
        // degrees.
        this.percentUsed = (float)(100.0 - available);
        this.sweepAngle = Math.round((100.0 - round) * 100.0) / 100.0 * 3.6;
    }
}
