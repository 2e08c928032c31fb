package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * The bottom strip of the weather city dialog, trackWidth by trackHeight pixels: it holds the
 * search and clear buttons, or (with split set) the yes and no answers side by side, drawn with a
 * thin divider between the two halves.
 */
public final class ToggleTrackView extends LinearLayout {
    public final int trackWidth;
    public final int trackHeight;
    public final boolean split;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ToggleTrackView(Context context, int trackWidth, int trackHeight, boolean split) {
        super(context);
        this.trackWidth = trackWidth;
        this.trackHeight = trackHeight;
        this.split = split;
        paint.setColor(Color.parseColor("#80888888"));
        paint.setStrokeWidth(Math.max(1, trackHeight / 40));
        setWillNotDraw(!split);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = trackWidth / 2f;
        canvas.drawLine(x, trackHeight * 0.25f, x, trackHeight * 0.75f, paint);
    }
}
