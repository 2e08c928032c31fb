package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Paints the icon frame of a preview tile. Tiles are square, as the home grid draws them, so the
 * frame is the rectangle itself in the given paint's style and colour.
 */
public final class ShapePainter {
    private ShapePainter() {
    }

    public static void drawShape(Canvas canvas, RectF bounds, Paint paint) {
        canvas.drawRect(bounds, paint);
    }
}
