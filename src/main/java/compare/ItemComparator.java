package compare;

import android.graphics.Point;
import android.view.View;

import app.ime.CellLayoutParams;
import app.ime.CellPointTracker;
import app.ime.PendingDrop;

import java.util.Comparator;

/**
 * One comparator for the tile grid's lists; mode picks the axis and the order. The lists hold
 * PendingDrop snapshots (keyed by their target cell), CellPointTracker paths (keyed by their last
 * point) or grid views (keyed by their CellLayoutParams cell). The pairs that move tiles one way
 * sort the tile furthest that way first: 5, 14, 15 by row downwards-first, 10, 11 by column
 * rightmost-first; the others sort by row or column ascending.
 */
public final class ItemComparator implements Comparator<Object> {

    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        Point first = cellOf(a);
        Point second = cellOf(b);
        switch (mode) {
            case 5:
            case 14:
            case 15:
                return Integer.compare(second.y, first.y);
            case 10:
            case 11:
                return Integer.compare(second.x, first.x);
            case 6:
            case 8:
            case 9:
            case 16:
            case 17:
                return Integer.compare(first.x, second.x);
            default:
                // 7, 12, 13, 18, 19, 20: top row first.
                return Integer.compare(first.y, second.y);
        }
    }

    public static Point cellOf(Object o) {
        if (o instanceof PendingDrop) {
            CellLayoutParams target = ((PendingDrop) o).target;
            return new Point(target.cellX, target.cellY);
        }
        if (o instanceof CellPointTracker) {
            return ((CellPointTracker) o).getLastPoint();
        }
        CellLayoutParams params = (CellLayoutParams) ((View) o).getLayoutParams();
        return new Point(params.cellX, params.cellY);
    }
}
