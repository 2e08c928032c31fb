/*
 * Draws an icon inside a framed card with a notch and a small knob at the top centre. onDraw uses
 * the width and height fields rather than the view's measured size, and needs icon to be set. It
 * draws an outer translucent frame, masks the icon into an inner notched shape through an
 * offscreen bitmap, then strokes that shape and draws the knob.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class TileFrameView extends RelativeLayout {
    public Bitmap icon;
    public int width;
    public int height;

    public TileFrameView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any non-zero width gives 100 here, so thirdRatio is 97; width must be non-zero. With
        // width = height = 300: width1 is 291, halfLeft 5, dpr1 4, offset1 2 and cornerRadius 18.
        int fullRatio = (width * 100) / width;
        int thirdRatio = fullRatio - 3;
        int width1 = (width * thirdRatio) / 100;
        int height1 = (thirdRatio * height) / 100;
        int layoutCentreX = width / 2;
        int halfLeft = layoutCentreX - width1 / 2;
        int layoutCentreY = height / 2;
        int halfHeight1 = height1 / 2;
        int dpr1 = (width1 + halfLeft) / 60;
        int offset1 = dpr1 / 2;

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path strokePath = new Path();
        float cornerRadius = dpr1 * 5 - offset1;
        paint1.setPathEffect(new CornerPathEffect(cornerRadius));

        // For 300, the inner shape has side 273, left edge centre1 14, top stage2 22, bottom 295
        // and right 287, and the frame sits stage3 = 8 px outside it.
        int twoThirds = ((width * (thirdRatio - 6)) / 100);
        int shapeHeight2 = ((height * (thirdRatio - 6)) / 100);
        int centre1 = (width / 2) - (twoThirds / 2);
        int stage2 = centre1 + dpr1 * 2;
        int stage3 = dpr1 * 2;
        int shapeBottom2 = shapeHeight2 + stage2;
        int shapeRight2 = twoThirds + centre1;

        // Outer frame around the icon
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Frame corners use radius 7 × dpr1, which is 28 for a 300 px view.
        paint2.setPathEffect(new CornerPathEffect(dpr1 * (2 + 5)));
        strokePath.reset();
        float midY = shapeHeight2 / 2 + stage2;
        // The path starts and ends halfway down the left edge because CornerPathEffect rounds only
        // the joins between segments; starting at a corner would leave that corner sharp.
        strokePath.moveTo(centre1 - stage3, midY);
        strokePath.lineTo(centre1 - stage3, shapeBottom2 + stage3);
        strokePath.lineTo(shapeRight2 + stage3, shapeBottom2 + stage3);
        strokePath.lineTo(shapeRight2 + stage3, stage2 - stage3);
        strokePath.lineTo(centre1 - stage3, stage2 - stage3);
        strokePath.lineTo(centre1 - stage3, midY);

        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawPath(strokePath, paint2);

        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(3.0F);
        paint2.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(strokePath, paint2);

        Bitmap iconBitmap = icon;
        int bmW = iconBitmap.getWidth();
        int bmH = iconBitmap.getHeight();
        // The icon is scaled into the inner rectangle on a view-sized offscreen bitmap, so the
        // mask below lines up with it at 0,0.
        Bitmap iconSrc = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas iconCanvas = new Canvas(iconSrc);
        RectF iconDest = new RectF(centre1, stage2, shapeRight2, shapeBottom2);
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconCanvas.drawBitmap(iconBitmap, new Rect(0, 0, bmW, bmH), iconDest, iconPaint);

        // Icon is clipped to the inner shape, which has a notch at the top centre
        Bitmap maskBitmap = Bitmap.createBitmap(iconSrc.getWidth(), iconSrc.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas maskCanvas = new Canvas(maskBitmap);
        float tabWidth2 = dpr1 * 15;
        strokePath.reset();
        strokePath.moveTo(centre1, midY);
        strokePath.lineTo(centre1, shapeBottom2);
        strokePath.lineTo(shapeRight2, shapeBottom2);
        strokePath.lineTo(shapeRight2, stage2);
        // For 300, the notch spans x 120 to 180 on the top edge and dips to y 40, narrowing to
        // about x 143 to 157 at its floor.
        float flap2 = layoutCentreX;
        float halfTab2 = tabWidth2 / 2.0F;
        float tabRight2 = flap2 + halfTab2;
        strokePath.lineTo(tabRight2, stage2);
        float flapTop2 = tabWidth2 / 6.0F;
        float flapEnd2 = cornerRadius / 11.0F + stage2;
        strokePath.lineTo(tabRight2 - flapTop2, flapEnd2);
        float tailX2 = tabWidth2 / 9.0F;
        float tailY2 = stage2 + cornerRadius;
        strokePath.lineTo(flap2 + tailX2, tailY2);
        strokePath.lineTo(flap2 - tailX2, tailY2);
        float tabLeft2 = flap2 - halfTab2;
        strokePath.lineTo(flapTop2 + tabLeft2, flapEnd2);
        strokePath.lineTo(tabLeft2, stage2);
        strokePath.lineTo(centre1, stage2);
        strokePath.lineTo(centre1, midY);
        // paint1 has no transfer mode yet, so the shape is drawn opaque. SRC_IN is set only
        // afterwards, so the icon keeps just the pixels inside the shape.
        maskCanvas.drawPath(strokePath, paint1);

        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskCanvas.drawBitmap(iconSrc, 0.0F, 0.0F, paint1);
        canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, new Paint(Paint.ANTI_ALIAS_FLAG));

        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(3.0F);
        paint2.setColor(Color.parseColor("#FFFFFF"));
        paint2.setPathEffect(new CornerPathEffect(cornerRadius));
        // The outline reuses the notched path, with a tighter corner radius than the frame (18
        // against 28 for 300).
        canvas.drawPath(strokePath, paint2);

        // For 300, the knob has radius 6 and centre (150, 28), so it lies inside the notch. The
        // inner rings shrink by offset1 and then by dpr1, to radii 4 and 2.
        int knobRadius = dpr1 * 3 / 2;
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(1.0F);
        paint1.setColor(Color.parseColor("#FFFFFF"));
        float knobY = stage2 + knobRadius;
        canvas.drawCircle(flap2, knobY, knobRadius, paint1);

        paint1.setStyle(Paint.Style.STROKE);
        paint1.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(flap2, knobY, knobRadius - offset1, paint1);

        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(flap2, knobY, knobRadius - dpr1, paint1);
    }
}
