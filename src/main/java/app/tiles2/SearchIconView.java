/*
 * Draws a static tile with a white ring that has a gap on its right, a short stroke from the ring
 * into the center, and a label near the bottom left. Everything is drawn over a background in the
 * tile's color. No data changes after construction, and only non-preview tiles get a click
 * listener.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import app.launcher.AppTile;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;
import androidx.activity.result.ArithmeticStringHelpers;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class SearchIconView extends WidgetView {
    public static final int DEFAULT_VALUE = 0;
    public final float arcRadius;
    public final float unitSize;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path arcPath;
    public final RectF arcBounds;
    public final String label;

    public SearchIconView(Context context, AppTile tile, boolean fullSize, boolean preview) {
        super(context, tile);
        // The unit is one fortieth of the tile height; stroke width, text size and label insets
        // are multiples of it.
        this.unitSize = this.bounds.height() / 40;
        this.arcRadius = ArithmeticStringHelpers.scaledHeight(this.bounds, 16.0f, 100.0f);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.arcPath = new Path();
        this.arcBounds = new RectF();
        Launcher.instance.getThemeColor();
        this.label = context.getResources().getString(R.string.google);
        if (!preview) {
            setOnClickListener(new TileClickListener2(12));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.fillPaint;
        Paint.Style style = Paint.Style.FILL;
        ArithmeticStringHelpers.setHexColor(ItemFactory.styledBuilder(paint, style, "#"), item.label, paint);
        canvas.drawRect(this.bounds, this.fillPaint);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setColor(Color.WHITE);
        // The stroke is two and a half units wide, e.g. 12.5 when the tile is 200 high.
        this.fillPaint.setStrokeWidth((this.unitSize * 5) / 2);
        this.arcBounds.set(this.bounds.centerX() - this.arcRadius, this.bounds.centerY() - this.arcRadius, this.bounds.centerX() + this.arcRadius, this.bounds.centerY() + this.arcRadius);
        // The arc starts at 315 degrees and sweeps 270 counterclockwise, ending at 45. That leaves
        // a 90-degree opening centered on the right side.
        canvas.drawArc(this.arcBounds, 315.0f, -270.0f, false, this.fillPaint);
        this.arcPath.reset();
        // On the empty path, arcTo begins at 50 degrees and arcs back to -0.5, just above the
        // right edge. lineTo then runs the path into the center, giving a hooked stroke into the
        // gap.
        this.arcPath.arcTo(this.arcBounds, 50.0f, -50.5f);
        this.arcPath.lineTo(this.bounds.centerX(), this.bounds.centerY());
        canvas.drawPath(this.arcPath, this.fillPaint);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStyle(style);
        this.textPaint.setTextSize(this.unitSize * 4);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        // The path is reused as the label's baseline: three units in from the left, one unit short
        // of the right, three units above the bottom.
        this.arcPath.reset();
        this.arcPath.moveTo(this.bounds.left + (this.unitSize * 3), this.bounds.bottom - (this.unitSize * 3));
        this.arcPath.lineTo(this.bounds.right - this.unitSize, this.bounds.bottom - (this.unitSize * 3));
        canvas.drawTextOnPath(this.label, this.arcPath, 0.0f, 0.0f, this.textPaint);
        super.drawIcons(canvas);
    }

    @Override
    public void setupContent() {
        this.widgetType = WidgetType.CUSTOMVIEW;
    }
}
