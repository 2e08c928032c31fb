/*
 * Draws one of three glyphs chosen by the mode passed to the constructor, which also fixes the arc
 * radius and the click-listener code: 11 for mode 1, 16 for mode 2 and 10 for any other value.
 * onDraw paints a per-mode background and then calls drawGlyph. That method reuses one Paint, Path
 * and RectF on every draw and resets the path before each shape. Modes 0 and 2 fill the bounds in
 * the item.label colour. Mode 1 leaves the background to the four triangles that drawGlyph paints.
 * Preview tiles get no click listener.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.torribex.wintileslauncher.Launcher;
import app.launcher.AppTile;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;

public final class GoogleLogoTile extends WidgetView {
    public static final int DEFAULT_MODE = 0;

    public final Paint paint;
    public final Path path;
    public final RectF arcBounds;

    /**
     * Any value other than 1 or 2 takes the first constructor branch with a 10-cell radius. onDraw
     * and drawGlyph special-case only 0 and 1, so a value such as 3 is drawn with the mode-2 glyph
     * at the smaller radius.
     */
    public final int mode;
    /**
     * A fortieth of the bounds height; stroke widths and radii are multiples of it.
     */
    public final float cellSize;
    public final float arcRadius;
    public final String accentColor;

    public GoogleLogoTile(int type, Context context, AppTile model, boolean isAreaTile, boolean isLauncherPreview) {
        super(context, model);
        mode = type;
        if (type != 1) {
            if (type != 2) {
                // For a 400 px tall tile the cell is 10 px and the arc radius is 100 px.
                cellSize = bounds.height() / 40.0f;
                arcRadius = cellSize * 10.0f;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                arcBounds = new RectF();
                accentColor = Launcher.instance.getThemeColor();
                if (!isLauncherPreview) {
                    setOnClickListener(new TileClickListener2(10));
                }
                return;
            }
            // Mode 2 widens the arc radius to 12 cells, which is 120 px on a 400 px tall tile.
            cellSize = bounds.height() / 40.0f;
            arcRadius = cellSize * 12.0f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            arcBounds = new RectF();
            accentColor = Launcher.instance.getThemeColor();
            if (!isLauncherPreview) {
                setOnClickListener(new TileClickListener2(16));
            }
            return;
        }
        // Mode 1 takes its radius from the bounds through scaledHeight instead of from cellSize.
        RectF rectF = bounds;
        cellSize = rectF.height() / 40.0f;
        arcRadius = androidx.activity.result.ArithmeticStringHelpers.scaledHeight(rectF, 30.0f, 100.0f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arcBounds = new RectF();
        accentColor = Launcher.instance.getThemeColor();
        if (!isLauncherPreview) {
            setOnClickListener(new TileClickListener2(11));
        }
    }

    @Override
    public final void setupContent() {
        // Every branch sets the same widget type, and the lifecycle overrides below likewise only
        // call super in each branch.
        switch (mode) {
            case 0:
                widgetType = WidgetType.CUSTOMVIEW;
                break;
            case 1:
                widgetType = WidgetType.CUSTOMVIEW;
                break;
            default:
                widgetType = WidgetType.CUSTOMVIEW;
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 0:
                super.onAttachedToWindow();
                break;
            case 1:
                super.onAttachedToWindow();
                break;
            default:
                super.onAttachedToWindow();
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 0:
                super.onDetachedFromWindow();
                break;
            case 1:
                super.onDetachedFromWindow();
                break;
            default:
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF rectF = bounds;
        Paint paint = this.paint;
        switch (mode) {
            case 0:
                super.onDraw(canvas);
                drawBorder(canvas);
                // The full bounds are filled in the item.label colour before the glyph is drawn on
                // top.
                androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.styledBuilder(paint, Paint.Style.FILL, "#"), item.label, paint);
                canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
                drawGlyph(canvas);
                drawIcons(canvas);
                break;
            case 1:
                super.onDraw(canvas);
                drawBorder(canvas);
                // Translucent accent color
                paint.setColor(Color.parseColor(ItemFactory.styledBuilder(paint, Paint.Style.FILL, "#80").append(accentColor).toString()));
                // No rectangle is drawn in this mode; the triangles painted by drawGlyph cover the
                // bounds.
                drawGlyph(canvas);
                drawIcons(canvas);
                break;
            default:
                super.onDraw(canvas);
                drawBorder(canvas);
                androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.styledBuilder(paint, Paint.Style.FILL, "#"), item.label, paint);
                canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
                drawGlyph(canvas);
                drawIcons(canvas);
                break;
        }
    }

    /**
     * Paints the glyph for the current mode. Android measures arc angles clockwise from the 3
     * o'clock direction and treats a negative sweep as counter-clockwise, so each arc in a chain
     * starts where the previous one stopped.
     */
    public final void drawGlyph(Canvas canvas) {
        RectF rectF = bounds;
        Path path = this.path;
        RectF rectF2 = this.arcBounds;
        Paint paint = this.paint;
        int i = mode;
        float radius = arcRadius;
        float cellHeight = cellSize;
        switch (i) {
            case 0:
                paint.setColor(Color.parseColor("#bfffffff"));
                paint.setStrokeWidth(cellHeight);
                paint.setStyle(Paint.Style.STROKE);
                // Outer ring with a radius of 17 cells and a 1-cell stroke in translucent white.
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), cellHeight * 17.0f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((cellHeight * 5.0f) / 2.0f);
                // A square with sides of 2 * arcRadius, centred on the tile, which every arc call
                // below shares.
                rectF2.set(rectF.centerX() - radius, rectF.centerY() - radius, rectF.centerX() + radius, rectF.centerY() + radius);
                paint.setColor(Color.parseColor("#ea4335"));
                // The arcs cover 310°→210°, 210°→150° and 150°→50°, and the path then continues
                // 50°→-0.5°. The stretch between 0° and 310° stays open, and the closing lineTo
                // draws a bar from the ring to the centre.
                canvas.drawArc(rectF2, 310.0f, -100.0f, false, paint);
                paint.setColor(Color.parseColor("#fbbc05"));
                canvas.drawArc(rectF2, 210.0f, -60.0f, false, paint);
                paint.setColor(Color.parseColor("#34a853"));
                canvas.drawArc(rectF2, 150.0f, -100.0f, false, paint);
                paint.setColor(Color.parseColor("#4285f4"));
                path.reset();
                path.arcTo(rectF2, 50.0f, -50.5f);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                break;
            case 1:
                // Four triangles, each joining one edge of the bounds to the centre, cover the
                // whole rectangle in the order top, left, bottom, right.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(Color.parseColor("#ea4335"));
                paint.setStrokeWidth(0.0f);
                path.reset();
                path.moveTo(rectF.left, rectF.top);
                path.lineTo(rectF.right, rectF.top);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#fbbc05"));
                path.reset();
                path.moveTo(rectF.left, rectF.top);
                path.lineTo(rectF.left, rectF.bottom);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#34a853"));
                path.reset();
                path.moveTo(rectF.left, rectF.bottom);
                path.lineTo(rectF.right, rectF.bottom);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#4285f4"));
                path.reset();
                path.moveTo(rectF.right, rectF.top);
                path.lineTo(rectF.right, rectF.bottom);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                // A 4-cell white arc runs from 315° back through 270° to 45°, leaving the right
                // quarter open. The same 50°→-0.5° path and centre line are then stroked in white
                // over the triangles.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(4.0f * cellHeight);
                rectF2.set(rectF.centerX() - radius, rectF.centerY() - radius, rectF.centerX() + radius, rectF.centerY() + radius);
                canvas.drawArc(rectF2, 315.0f, -270.0f, false, paint);
                path.reset();
                path.arcTo(rectF2, 50.0f, -50.5f);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                break;
            default:
                // A translucent dark disc whose diameter equals the bounds height sits behind the
                // arcs.
                paint.setColor(Color.parseColor("#bf000000"));
                paint.setStrokeWidth(0.0f);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2.0f, paint);
                paint.setStyle(Paint.Style.STROKE);
                // Same arc layout as mode 0, but 3 cells wide and without the outer ring.
                paint.setStrokeWidth(cellHeight * 3.0f);
                rectF2.set(rectF.centerX() - radius, rectF.centerY() - radius, rectF.centerX() + radius, rectF.centerY() + radius);
                paint.setColor(Color.parseColor("#ea4335"));
                canvas.drawArc(rectF2, 310.0f, -100.0f, false, paint);
                paint.setColor(Color.parseColor("#fbbc05"));
                canvas.drawArc(rectF2, 210.0f, -60.0f, false, paint);
                paint.setColor(Color.parseColor("#34a853"));
                canvas.drawArc(rectF2, 150.0f, -100.0f, false, paint);
                paint.setColor(Color.parseColor("#4285f4"));
                path.reset();
                path.arcTo(rectF2, 50.0f, -50.5f);
                path.lineTo(rectF.centerX(), rectF.centerY());
                canvas.drawPath(path, paint);
                break;
        }
    }
}
