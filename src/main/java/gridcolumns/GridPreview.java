/*
 * Draws a centred row of rounded, filled grey cells, one per column, on the launcher background
 * colour, with a "Grid: C X R" caption below. setGridColumns sets the counts and resizes the view
 * from the launcher's item height, and onDraw recomputes the cell geometry on each draw.
 */
package gridcolumns;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.CoroutineUtilsKt;

public final class GridPreview extends View {
    public RectF cellRect;
    public Paint cellPaint;
    public TextPaint labelPaint;
    public int columnCount;
    public int rowCount;
    public float gridTop;
    public float cellInset;
    public float cellSize;
    public float gridLeft;

    public GridPreview(Context context) {
        super(context);
    }


    /**
     * Forces rowCount to 1 whatever it was before. Layout params must already be set. For example,
     * itemHeight 200 gives cellSize 100 and a height of 150 + 100 = 250.
     */
    public final void setGridColumns(int value) {
        this.columnCount = value;
        rowCount = 1;
        this.cellSize = Launcher.instance.itemHeight * 0.5f;
        getLayoutParams().width = Launcher.instance.screenWidth;
        getLayoutParams().height = (int) (cellSize * 1.5f + (cellSize * rowCount));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cellSize = Launcher.instance.itemHeight * 0.5f;
        cellInset = cellSize * 0.15f;
        getWidth();
        canvas.drawColor(Color.parseColor(("#" + CoroutineUtilsKt.backgroundColor)));
        // Centres the row: width 1080, cellSize 100 and 5 columns give gridLeft 540 - 250 = 290.
        // cellInset 15 then trims each side of every cell.
        gridLeft = getWidth() / 2 - cellSize * columnCount / 2f;
        gridTop = getWidth() * 0.02f;
        cellPaint.setStyle(Paint.Style.STROKE);
        cellPaint.setStrokeWidth(3f);
        cellPaint.setColor(Color.GRAY);
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                cellPaint.setStyle(Paint.Style.STROKE);
                // Only the last setStyle takes effect, so the cells are filled, not outlined.
                cellPaint.setStyle(Paint.Style.FILL);
                cellRect.set(gridLeft + col * cellSize + cellInset, gridTop + row * cellSize + cellInset, gridLeft + col * cellSize + cellSize - cellInset, gridTop + row * cellSize + cellSize - cellInset);
                canvas.drawRoundRect(cellRect, cellSize * 0.18f, cellSize * 0.18f, cellPaint);
            }
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor(("#" + CoroutineUtilsKt.textColor)));
        // With width 1080 and one row, gridTop is 21.6 and the caption baseline is 75.6 + 100 =
        // 175.6.
        canvas.drawText("Grid: " + columnCount + " X " + rowCount, (getWidth() / 2), (gridTop * 3.5f + cellSize * rowCount), labelPaint);
    }

}
