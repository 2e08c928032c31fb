/*
 * Draws a translucent dark layer with centred "Loading.." text over the app list.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

public final class LoadingView extends View {
    public TextPaint textPaint;

    public int offset;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor("#26000000"));

        offset = getWidth() * 10 / 100;

        float xPos = getWidth() / 2;
        // Subtracting half of ascent plus descent centres the glyphs; the baseline sits offset/2
        // below the middle, 50 px on a 1000 px wide view.
        float yPos = ((getHeight() / 2) + (offset / 2)) - ((textPaint.descent() + textPaint.ascent()) / 2);

        canvas.drawText("Loading..", xPos, yPos, this.textPaint);

    }

    public LoadingView(Context context) {
        super(context);
    }
}
