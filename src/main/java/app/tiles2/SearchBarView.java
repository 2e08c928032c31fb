/*
 * Draws a search tile with no live data. It paints a background in the tile's color and a
 * translucent white rounded bar over the upper half. Over these go a ring of four colored arcs
 * with a horizontal stroke, and two lines of text near the bottom. The text uses a typeface loaded
 * from app assets. Everything comes from the constructor and item.label, so redraws only repeat
 * the same picture. Only non-preview tiles get a click listener.
 */
package app.tiles2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.util.FontHolder;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;
import androidx.activity.result.ArithmeticStringHelpers;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class SearchBarView extends WidgetView {
    public static final int DEFAULT_VALUE = 0;
    public final float unitSize;
    public final float arcCenterX;
    public final float arcCenterY;
    public final float arcRadius;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path textPath;
    public final RectF arcBounds;
    public final String themeColor;
    public final Typeface logoTypeface;
    public final String googleLabel;
    public final String searchLabel;

    public SearchBarView(Context context, AppTile tile, boolean fullSize, boolean preview) {
        super(context, tile);
        this.unitSize = this.bounds.height() / 40;
        // The ring sits 12 units from the left and 12.5 units from the top, with a radius of 3
        // units; the unit is one fortieth of the tile height.
        this.arcCenterX = this.bounds.left + (this.unitSize * 12);
        this.arcCenterY = this.bounds.top + (this.unitSize * 12.5f);
        this.arcRadius = this.unitSize * 3;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        this.arcBounds = new RectF();
        this.themeColor = Launcher.instance.getThemeColor();
        AssetManager assets = context.getAssets();
        FontHolder fontHolder = LauncherActions.fontHolder;
        // The font is loaded from the app's assets once per view and then reused on every draw.
        this.logoTypeface = Typeface.createFromAsset(assets, "fonts/tp1.ttf");
        this.googleLabel = context.getResources().getString(R.string.google);
        this.searchLabel = context.getResources().getString(R.string.search);
        if (!preview) {
            setOnClickListener(new TileClickListener2(13));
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
        // The helpers prepare fillPaint with the FILL style and a color built from "#" and
        // item.label before the background rectangle is drawn with it.
        ArithmeticStringHelpers.setHexColor(ItemFactory.styledBuilder(paint, style, "#"), item.label, paint);
        canvas.drawRect(this.bounds, this.fillPaint);
        this.fillPaint.setStyle(style);
        this.fillPaint.setColor(Color.parseColor("#BFFFFFFF"));
        // The bar is inset four units from each side and runs from five units below the top down
        // to the vertical center, with nine-unit corner radii; alpha BF, 191 of 255, makes the
        // white about 75 percent opaque.
        canvas.drawRoundRect(this.bounds.left + (this.unitSize * 4), this.bounds.top + (this.unitSize * 5), this.bounds.right - (this.unitSize * 4), this.bounds.centerY(), this.unitSize * 9, this.unitSize * 9, this.fillPaint);
        ArithmeticStringHelpers.setHexColor(new StringBuilder("#4D"), this.themeColor, this.fillPaint);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth((this.unitSize * 3) / 2);
        // The ring's square is six units wide, twice arcRadius, around the ring center.
        this.arcBounds.set(this.arcCenterX - this.arcRadius, this.arcCenterY - this.arcRadius, this.arcCenterX + this.arcRadius, this.arcCenterY + this.arcRadius);
        this.fillPaint.setColor(Color.parseColor("#ea4335"));
        // Negative sweeps run counterclockwise from the start angle. The four arcs run 310 to 210,
        // 210 to 150, 150 to 50 and 50 to 0 degrees. That leaves the ring open between 310 and
        // 360, on its upper right.
        canvas.drawArc(this.arcBounds, 310.0f, -100.0f, false, this.fillPaint);
        this.fillPaint.setColor(Color.parseColor("#fbbc05"));
        canvas.drawArc(this.arcBounds, 210.0f, -60.0f, false, this.fillPaint);
        this.fillPaint.setColor(Color.parseColor("#34a853"));
        canvas.drawArc(this.arcBounds, 150.0f, -100.0f, false, this.fillPaint);
        this.fillPaint.setColor(Color.parseColor("#4285f4"));
        canvas.drawArc(this.arcBounds, 50.0f, -50.0f, false, this.fillPaint);
        // The stroke is drawn in the last color set, blue. It runs from the ring center to a
        // quarter radius past the ring's right edge, closing the gap's lower side.
        canvas.drawLine((this.arcRadius / 4.0f) + (this.arcCenterX + this.arcRadius), this.arcCenterY, this.arcCenterX, this.arcCenterY, this.fillPaint);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStyle(style);
        this.textPaint.setTextSize(this.unitSize * 5);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(this.logoTypeface);
        this.textPath.reset();
        // Both labels share a baseline four units above the bottom, starting seven units from the
        // left and running to the right edge.
        this.textPath.moveTo(this.bounds.left + (this.unitSize * 7), this.bounds.bottom - (this.unitSize * 4));
        this.textPath.lineTo(this.bounds.right, this.bounds.bottom - (this.unitSize * 4));
        canvas.drawTextOnPath(this.googleLabel, this.textPath, 0.0f, 0.0f, this.textPaint);
        // A negative vOffset lifts the search label seven units above the other label on the same
        // path.
        canvas.drawTextOnPath(this.searchLabel, this.textPath, 0.0f, -(this.unitSize * 7), this.textPaint);
        super.drawIcons(canvas);
    }

    @Override
    public void setupContent() {
        this.widgetType = WidgetType.CUSTOMVIEW;
    }
}
