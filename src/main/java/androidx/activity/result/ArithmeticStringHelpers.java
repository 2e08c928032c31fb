package androidx.activity.result;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Shared arithmetic and string helpers that the drawing and logging code calls by these short
 * names (they are the program's own, not the androidx result API).
 */
public final class ArithmeticStringHelpers {
    private ArithmeticStringHelpers() {
    }

    /**
     * Appends the hex colour to the builder (which holds "#" or "#" plus an alpha byte) and sets
     * the result as the paint's colour.
     */
    public static void setHexColor(StringBuilder builder, String hex, Paint paint) {
        paint.setColor(Color.parseColor(builder.append(hex).toString()));
    }

    /**
     * left plus the given fraction of the rectangle's width.
     */
    public static float xAtFraction(RectF rect, float fraction, float left) {
        return rect.width() * fraction + left;
    }

    /**
     * top plus the given fraction of the rectangle's height.
     */
    public static float yAtFraction(RectF rect, float fraction, float top) {
        return rect.height() * fraction + top;
    }

    /**
     * The rectangle's height times part over whole, e.g. (rect, 42, 100) is 42% of the height.
     */
    public static float scaledHeight(RectF rect, float part, float whole) {
        return rect.height() * part / whole;
    }

    /**
     * The x of a point on a circle: centre plus radius times the sine of the angle.
     */
    public static double circleX(double angle, double radius, float center) {
        return center + radius * Math.sin(angle);
    }

    /**
     * a * b / c + d in integer arithmetic, e.g. (20, 9, 5, 32) gives 68.
     */
    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b).append(c).append(d).append(e);
        return builder;
    }

    /**
     * The name of a tile shift direction code, for logs.
     */
    public static String directionName(int direction) {
        switch (direction) {
            case 2:
                return "RIGHT";
            case 3:
                return "LEFT";
            case 4:
                return "UP";
            case 5:
                return "DOWN";
            case 8:
                return "NONE";
            default:
                return String.valueOf(direction);
        }
    }
}
