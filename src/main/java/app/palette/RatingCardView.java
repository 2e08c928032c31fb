package app.palette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * The card of the app rater dialog: a rounded rectangle of cardWidth by cardHeight filled with the
 * theme colour, under the title, message and buttons placed on it by setX/setY. The drawing
 * fields are set by the dialog code; while paint is null the card draws nothing.
 */
public final class RatingCardView extends RelativeLayout {
    public float cardWidth;
    public float cardHeight;
    /** Hex colour without '#'. */
    public String color;
    public Paint paint;
    public Path path;
    public float cornerRadius;

    public RatingCardView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null || path == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + color));
        path.reset();
        path.addRoundRect(0.0F, 0.0F, cardWidth, cardHeight, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
