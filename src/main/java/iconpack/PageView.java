package iconpack;

/**
 * Material ShapePath, as ArcTransformation builds a corner with it: a start point on the vertical
 * edge with its shadow angles, then straight lines.
 */
public class PageView {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float shadowStartAngle;
    public float shadowSweepAngle;

    /** Starts a new path at (0, startY). */
    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.shadowStartAngle = shadowStartAngle;
        this.shadowSweepAngle = shadowSweepAngle;
    }

    public void lineTo(float x, float y) {
        this.endX = x;
        this.endY = y;
    }
}
