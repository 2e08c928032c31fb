package app.ime;

import android.view.ViewGroup;

public final class CellLayoutParams extends ViewGroup.LayoutParams {

    public int cellX;
    public int cellY;
    public int cellSpanX;
    public int cellSpanY;

    public final int getPendingX() {
        return pendingX;
    }

    public final int getPendingY() {
        return pendingY;
    }

    /**
     * -1 marks that no pending cell has been set.
     */
    public int pendingX = -1;
    public int pendingY = -1;

    /**
     * The arguments come as x, y, then spanX, spanY, as every caller passes them.
     */
    public CellLayoutParams(int width, int height, int x, int y, int span, int span2) {
        super(width, height);
        cellX = x;
        cellSpanX = span;
        cellY = y;
        cellSpanY = span2;
    }

}
