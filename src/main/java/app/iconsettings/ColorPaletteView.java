/*
 * Draws a color picker: a "Choose Color" title, a 4 by 8 grid of filled circles colored from
 * successive colorNames entries, and a rounded "More Colors" button below them. The fields paint,
 * bounds, cellRect, moreButton and colorNames are not set here and must be assigned before the
 * first draw, and colorNames needs at least 32 entries. Each draw rewrites moreButton with the
 * button's current rectangle, and colorListener only holds the listener that was passed in.
 */
package app.iconsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.graphics.ItemFactory;

import java.util.ArrayList;

public final class ColorPaletteView extends View {
    public Paint paint;
    public RectF bounds;
    public RectF moreButton;
    public RectF cellRect;

    public int width;
    public int height;
    public int colorIndex;
    public ArrayList colorNames;
    public ColorChangeListener colorListener;
    public float touchY, touchX;

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.colorListener = listener;
    }

    /**
     * The argument is ignored; the call only schedules a redraw.
     */
    public void setVisible(boolean z) {
        invalidate();
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() * 0.06f);
        canvas.drawText("Choose Color", width / 2, 0.08f * height, paint);
        paint.setStyle(Paint.Style.STROKE);

        // 4 rows of 8 color swatches
        colorIndex = 0;
        // colorIndex is reset just above so that every frame uses entries 0 to 31 in row-major
        // order.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                // bounds' width and height serve as the size of one cell, so with a width of 40,
                // column 3 spans x from 120 to 160.
                cellRect.set(bounds.width() * j,
                        bounds.top + (bounds.height() * i),
                        bounds.width() * j + bounds.width(),
                        bounds.height() + androidx.activity.result.ArithmeticStringHelpers.yAtFraction(bounds, i, bounds.top));
                // Each entry is passed after a "#" prefix, so entries are expected without the
                // leading "#".
                androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), (String) colorNames.get(colorIndex++), paint);
                paint.setStyle(Paint.Style.FILL);
                // A radius of 0.4 times the cell width gives a circle 80% as wide as its cell.
                canvas.drawCircle(
                        cellRect.centerX(),
                        cellRect.centerY(),
                        cellRect.width() * 0.4f, paint);
            }
        }
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The button spans the middle 40% of the view's width and ends at 97% of its height.
        moreButton.set(width * 0.3f,
                ItemFactory.computeY(bounds, 0.8f, height * 0.97f),
                width * 0.7f,
                height * 0.97f);
        canvas.drawRoundRect(moreButton, bounds.width() / 2, bounds.width() / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() * 0.05f);
        // Paint ascent is negative, so subtracting half of ascent plus descent lowers the baseline
        // enough to center the text vertically on the button.
        canvas.drawText("More Colors", moreButton.centerX(), moreButton.centerY() -
                ((paint.ascent() + paint.descent()) / 2), paint);
    }

    public ColorPaletteView(Context context) {
        super(context);
    }
}
