package app.ime;

import android.graphics.Point;

import java.util.ArrayList;

/** A recorded cell plus the points added to it; the last point is the latest. */
public final class CellPointTracker {

    public final CellView cell;
    public final ArrayList points = new ArrayList();
    public CellPointTracker(CellView v) {
        cell = v;
    }
    /**
     * Points are appended in call order, so the last added is the latest.
     */
    public final void addPoint(int a, int b) {
        points.add(new Point(a, b));
    }
    public final CellView getCell() {
        return cell;
    }
    public final Point getLastPoint() {
        // With no points recorded, this throws IndexOutOfBoundsException.
        return (Point) points.get(points.size() - 1);
    }
    public final ArrayList getPoints() {
        return points;
    }
}
