/*
 * Draws a rectangle with rounded corners across the layout: a one-pixel outline in colorHex, then
 * the same path filled with that color at reduced alpha.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import com.torribex.wintileslauncher.Launcher;

public final class CornerBorderView extends LinearLayout{
    public final CornerPathEffect cornerEffect;
    public final Paint fillPaint;
    public final String colorHex;
    public final Paint strokePaint;
    public final Path path;
    public final int mode;

    public int width;
    public int height;
    public int cornerStep;

    public CornerBorderView(Launcher context, String hex) {
        super(context);
        // mode is fixed to 1 here, so onDraw always takes the drawing branch.
        mode = 1;
        colorHex = hex;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(5.0F);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = this.getWidth();
        height = this.getHeight();
        // Integer division: a 600-pixel width gives a step of 10, so the rectangle runs from x 5
        // to 595 and y 10 to height minus 10; widths under 60 give 0 and the path runs along the
        // edges.
        cornerStep = width / 60;
        if(mode == 1) {
            Paint paint = strokePaint;
            paint.setStrokeWidth(1.0f);
            paint.setStyle(Paint.Style.STROKE);
            CornerPathEffect cornerPathEffect = cornerEffect;
            paint.setPathEffect(cornerPathEffect);
            Path path = this.path;
            path.reset();
            path.moveTo(cornerStep / 2.f, cornerStep);
            int i = cornerStep;
            path.lineTo(i / 2.f, height - i);
            path.lineTo(width - i / 2.f, height - i);
            path.lineTo(width - i / 2.f, i);
            path.close();
            paint.setColor(Color.parseColor("#" + colorHex));
            canvas.drawPath(path, paint);
            Paint fp = fillPaint;
            fp.setStrokeWidth(1.f);
            fp.setStyle(Paint.Style.FILL);
            fp.setPathEffect(cornerPathEffect);
            // colorHex must be six hex digits without a hash so both strings parse; the 4d prefix
            // sets alpha to 77 of 255, about 30 percent.
            fp.setColor(Color.parseColor("#4d" + colorHex));
            canvas.drawPath(path, fp);
        }
    }
   
}
