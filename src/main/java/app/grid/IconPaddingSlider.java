/*
 * Draws a five-step horizontal slider and snaps an x position to one of five stored values: 0,
 * 0.15, 0.3, 0.45 or 0.6. onDraw recomputes margin, trackRect, thumbRadius and tickHalfLength from
 * the view width. setPointerSelected reads that same geometry, so snapping only matches the drawn
 * ticks after a draw has run. The thumb is placed by comparing value against the same five
 * literals that setPointerSelected passes to setValue. Any other value puts the thumb at x 0.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;

public final class IconPaddingSlider extends View {
    /**
     * Holds one of the five step values when set through setValue by snapping; setIconPaddingValue
     * can store any float.
     */
    public float value;
    /**
     * Five percent of the view width, recomputed on every onDraw; also widens the outer edges of
     * the snap range in setPointerSelected.
     */
    public int margin;
    public Paint paint;
    /**
     * Stored by setOnIconPaddingChange; nothing in this class reads it.
     */
    public IconPaddingListener listener;
    /**
     * Track bounds in view pixels, overwritten in place on each draw.
     */
    public RectF trackRect;
    public float thumbRadius;
    public float tickHalfLength;
    public float trackTop;
    public TextPaint titlePaint;
    public TextPaint labelPaint;

    /**
     * Static entry point that lets code outside the class reach the private snapping logic.
     */
    public static void selectPointer(IconPaddingSlider iconPaddingSlider, float f) {
        iconPaddingSlider.setPointerSelected(f);
    }

    /**
     * Assigns without a vibration or invalidate, so the thumb moves only at the next redraw.
     */
    public final void setIconPaddingValue(float f) {
        this.value = f;
    }

    public final void setOnIconPaddingChange(IconPaddingListener listener) {
        this.listener = listener;
    }

    public IconPaddingSlider(Context context) {
        super(context);
    }

    /**
     * The guard means that tapping the step already selected gives no vibration and no redraw.
     */
    public final void setValue(float newValue) {
        if (this.value != newValue) {
            LauncherActions.vibrate(this);
            this.value = newValue;
            invalidate();
        }
    }

    // Snaps a touch x-position to the nearest of the five tick values.
    private void setPointerSelected(float f) {
        // Boundaries lie halfway between ticks. For width 1000, the track spans 50 to 950 and
        // margin is 50, so the ranges are 0 to 162.5, 162.5 to 387.5, 387.5 to 612.5, 612.5 to
        // 837.5 and 837.5 to 1000.
        if (f > trackRect.left - margin && f < this.trackRect.width() - (this.trackRect.width() * 0.875F) + trackRect.left) {
            setValue(0.0F); // 0%
        } else if (f > this.trackRect.width() - (this.trackRect.width() * 0.875F) + trackRect.left && f < this.trackRect.width() - (this.trackRect.width() * 0.875F) + (this.trackRect.width() - (this.trackRect.width() * 0.75F) + trackRect.left)) {
            setValue(0.15F); // 10%
        } else if (f > this.trackRect.width() - (this.trackRect.width() * 0.875F) + (this.trackRect.width() - (this.trackRect.width() * 0.75F) + trackRect.left) && f < this.trackRect.width() - (this.trackRect.width() * 0.875F) + (this.trackRect.width() - (this.trackRect.width() * 0.5F) + trackRect.left)) {
            setValue(0.3F); // 20%
        } else if (f > this.trackRect.width() - (this.trackRect.width() * 0.875F) + (this.trackRect.width() - (this.trackRect.width() * 0.5F) + trackRect.left) && f < this.trackRect.width() - (this.trackRect.width() * 0.875F) + (this.trackRect.width() - (this.trackRect.width() * 0.25F) + trackRect.left)) {
            setValue(0.45F); // 30%
        } else if (f > this.trackRect.width() - (this.trackRect.width() * 0.875F) + (this.trackRect.width() - (this.trackRect.width() * 0.25F) + trackRect.left) && f < this.trackRect.width() + trackRect.left + margin) {
            setValue(0.6F); // 40%
        } else if (f > this.trackRect.width() + trackRect.left + margin) {
            setValue(0.6F);
        } else {
            // Reached for x left of the padded start, which selects the lowest step.
            setValue(0.0F);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 1000 gives margin 50, trackTop 85 and thumbRadius 25. The track rectangle
        // is 50,85 to 950,160, with centerY 122.5 and width 900.
        this.margin = (int) (this.getWidth() * 0.05F);
        this.trackTop = (float) this.margin * 1.7F;
        this.thumbRadius = (float) this.margin * 0.5F;
        this.trackRect.set((float) this.margin, this.trackTop, (float) (this.getWidth() - this.margin), this.trackTop + this.thumbRadius * (float) 3);

        // Half of thumbRadius, for example 12.5, so each tick line is one thumb radius tall.
        this.tickHalfLength = this.thumbRadius * 0.5F;

        // ── Track ──
        this.paint.setColor(Color.parseColor("#" + CoroutineUtilsKt.getInstallSource()));
        // The color set just above comes from "#" plus the string returned by getInstallSource.
        // Color.parseColor needs six or eight hex digits after the "#" and throws otherwise.
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(this.trackRect.left, this.trackRect.centerY(), this.trackRect.right, this.trackRect.centerY(), this.paint);

        // ── Ticks ──
        this.paint.setColor(Color.parseColor("#" + CoroutineUtilsKt.getInstallSource()));
        // Five ticks at 0, 25, 50, 75 and 100 percent of the track width, for example at x 50,
        // 275, 500, 725 and 950.
        canvas.drawLine(
                this.trackRect.left,
                this.trackRect.centerY() - this.tickHalfLength,
                this.trackRect.left,
                this.trackRect.centerY() + this.tickHalfLength,
                this.paint
        );
        canvas.drawLine(
                this.trackRect.left + this.trackRect.width() * 0.25F,
                this.trackRect.centerY() - this.tickHalfLength,
                this.trackRect.left + this.trackRect.width() * 0.25F,
                this.trackRect.centerY() + this.tickHalfLength,
                this.paint
        );
        canvas.drawLine(
                this.trackRect.left + this.trackRect.width() * 0.5F,
                this.trackRect.centerY() - this.tickHalfLength,
                this.trackRect.left + this.trackRect.width() * 0.5F,
                this.trackRect.centerY() + this.tickHalfLength,
                this.paint
        );
        canvas.drawLine(
                this.trackRect.left + this.trackRect.width() * 0.75F,
                this.trackRect.centerY() - this.tickHalfLength,
                this.trackRect.left + this.trackRect.width() * 0.75F,
                this.trackRect.centerY() + this.tickHalfLength,
                this.paint
        );
        canvas.drawLine(
                this.trackRect.right,
                this.trackRect.centerY() - this.tickHalfLength,
                this.trackRect.right,
                this.trackRect.centerY() + this.tickHalfLength,
                this.paint
        );

        // ── Thumb ──
        this.paint.setColor(Color.parseColor("#" + CoroutineUtilsKt.getInstallSource()));
        this.paint.setStyle(Paint.Style.FILL);

        // Exact float equality works because setValue receives these same literals. Values stored
        // through setIconPaddingValue may not match any of them.
        if (value == 0.0F) { // 0%
            canvas.drawCircle(
                    this.trackRect.left,
                    this.trackRect.centerY(),
                    this.thumbRadius,
                    this.paint
            );
        } else if (value == 0.15F) { // 10%
            canvas.drawCircle(
                    this.trackRect.left + this.trackRect.width() * 0.25F,
                    this.trackRect.centerY(),
                    this.thumbRadius,
                    this.paint
            );
        } else if (value == 0.3F) { // 20%
            canvas.drawCircle(
                    this.trackRect.left + this.trackRect.width() * 0.5F,
                    this.trackRect.centerY(),
                    this.thumbRadius,
                    this.paint
            );
        } else if (value == 0.45F) { // 30%
            canvas.drawCircle(
                    this.trackRect.left + this.trackRect.width() * 0.75F,
                    this.trackRect.centerY(),
                    this.thumbRadius,
                    this.paint
            );
        } else if (value == 0.6F) { // 40%
            canvas.drawCircle(
                    this.trackRect.right,
                    this.trackRect.centerY(),
                    this.thumbRadius,
                    this.paint
            );
        } else {
            // An unmatched value draws the thumb at the view's left edge, which is left of the
            // first tick.
            canvas.drawCircle(0.0F, this.trackRect.centerY(), this.thumbRadius, this.paint);
        }

        // ── Title ──
        this.titlePaint.setTextAlign(Paint.Align.LEFT);
        this.titlePaint.setColor(Color.parseColor("#" + CoroutineUtilsKt.getInstallSource()));
        // The baseline sits 3.2 thumb radii above the track center, for example 122.5 minus 80
        // gives 42.5.
        canvas.drawText(
                "Icon Padding",
                0.0F,
                this.trackRect.centerY() - this.thumbRadius * 3.2F,
                this.titlePaint
        );

        // ── Labels ──
        this.labelPaint.setColor(Color.parseColor("#" + CoroutineUtilsKt.getInstallSource()));
        // Labels sit 3 thumb radii below the center, for example at y 197.5, with x at each tick.
        canvas.drawText(
                "0%",
                this.trackRect.left,
                this.trackRect.centerY() + this.thumbRadius * 3.0F,
                this.labelPaint
        );

        canvas.drawText(
                "10%",
                this.trackRect.left + this.trackRect.width() * 0.25F,
                this.trackRect.centerY() + this.thumbRadius * 3F,
                this.labelPaint
        );
        canvas.drawText(
                "20%",
                this.trackRect.left + this.trackRect.width() * 0.5F,
                this.trackRect.centerY() + this.thumbRadius * 3F,
                this.labelPaint
        );
        canvas.drawText(
                "30%",
                this.trackRect.left + this.trackRect.width() * 0.75F,
                this.trackRect.centerY() + this.thumbRadius * 3.0F,
                this.labelPaint
        );
        // The x here equals trackRect.right, matching the last tick.
        canvas.drawText(
                "40%",
                this.trackRect.left + this.trackRect.width(),
                this.trackRect.centerY() + this.thumbRadius * 3.0F,
                this.labelPaint
        );
    }
}
