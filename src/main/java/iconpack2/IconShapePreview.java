/*
 * Draws a preview outline: a stroked, three-sided path with rounded corners, open at the bottom,
 * then a filled black path set slightly inside it. All measurements scale from the view width
 * through stroke, which is one sixtieth of it. The paints, path, corner effect and bounds are
 * created once in the constructor and reused on every draw. Nothing is drawn while the view has
 * zero width or height.
 */
package iconpack2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.torribex.wintileslauncher.Launcher;

import app.graphics.ItemFactory;

public final class IconShapePreview extends RelativeLayout {

    public final String text;

    public final Paint textPaint;
    public final Paint strokePaint;

    public final Path path;
    public final CornerPathEffect cornerEffect;
    public final float cornerSize;

    public final RectF shapeBounds;

    public IconShapePreview(Launcher context, String label, int shapeSize) {
        super(context);

        text = label;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 13% of shapeSize, so 100 gives 13; it sizes the small rect set at the end of onDraw.
        cornerSize = shapeSize * 0.13f;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

        // The corner radius is a tenth of shapeSize, so 100 gives rounded corners of radius 10.
        cornerEffect = new CornerPathEffect(shapeSize / 10f);

        shapeBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division: for width 300, stroke is 5 and the line is 15 px wide. Widths under 60
        // give stroke 0, which places the path on the edges with a zero stroke width.
        int stroke = width / 60;

        if (width != 0 && height != 0) {
            Paint stroke2 = strokePaint;

            androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(stroke2, Paint.Style.STROKE, "#"), text, stroke2);

            Path path1 = path;
            path1.reset();
            stroke2.setPathEffect(cornerEffect);
            stroke2.setStrokeWidth(stroke * 3);

            // Inset by twice the stroke (10 px for width 300) so the thick line stays inside the
            // view; the path starts and ends at the bottom edge.
            path1.moveTo(stroke * 2, (float) height);
            path1.lineTo(stroke * 2, stroke * 2);
            path1.lineTo((float) (width - stroke * 2), (float) (stroke * 2));
            path1.lineTo((float) (width - stroke * 2), (float) (height));

            canvas.drawPath(path1, stroke2);
            path1.reset();

            // The second path sits at three times the stroke (15 px for width 300), inside the
            // first. Filled black, it covers the interior while still using the corner effect.
            path1.moveTo((float) (stroke * 6 / 2), (float) ((height)));
            path1.lineTo((float) ((stroke * 6 / 2)), (float) ((stroke * 6 / 2)));
            path1.lineTo((float) ((width - (stroke * 6 / 2))), (float) ((stroke * 6 / 2)));
            path1.lineTo((float) ((width - (stroke * 6 / 2))), (float) ((height)));

            stroke2.setStyle(Paint.Style.FILL);
            stroke2.setColor(Color.BLACK);
            canvas.drawPath(path1, stroke2);

            stroke2.setStrokeCap(Paint.Cap.ROUND);
            textPaint.setColor(Color.parseColor("#000000"));

            RectF shapeBounds = this.shapeBounds;

            // A rect inset 2 px from the top-left corner with side cornerSize minus 4; for
            // cornerSize 13 it spans 2 to 11.
            shapeBounds.set(2.0f, 2.0f, (cornerSize - 2.0f), cornerSize - 2.0f);
        }
    }
}
