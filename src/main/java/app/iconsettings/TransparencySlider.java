/*
 * A horizontal slider for a 0 to 100 percent transparency that is stored and reported as a hex
 * alpha value. setIconTransparency turns a hex string into a percent and a thumb offset, and
 * setPointerSelected, reached through selectPointer, does the reverse for a touch x coordinate.
 * When a touch changes the value, it also writes the new alpha into the previews held by an
 * IconSettingsPage. onDraw draws the track, thumb and labels in CoroutineUtilsKt.textColor.
 * bounds, paint, both text paints and radius must be set before use.
 */
package app.iconsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import app.graphics.ItemFactory;
import app.launcher.CoroutineUtilsKt;
import app.ime.TileView;
import app.utils.TaggedWrapper;
import app.view.WidgetView;

public final class TransparencySlider extends View {
    public TransparencyChangeListener listener;
    public RectF bounds;
    public Paint paint;
    public TextPaint titlePaint;
    public TextPaint percentPaint;
    public int transparency;
    public boolean active;
    public float radius;
    public float thumbX;

    public static void selectPointer(TransparencySlider slider, float x) {
        slider.setPointerSelected(x);
    }

    public void setIconTransparency(String hexa) {
        // Parsing uses radix 16, so a non-hex string throws NumberFormatException.
        int parsed_val = Integer.valueOf(hexa, 16).intValue();
        // Integer division truncates: "80" is 128, and 12800 / 255 gives 50.
        transparency = (parsed_val * 100) / 255;
        // One percent is a width of bounds.width() / 101, so with a width of 202, 50% places the
        // thumb 100 pixels from the left edge, and 100% stays just inside the right end.
        thumbX = (bounds.width() / 101f) * transparency;
        invalidate();
    }

    public void setOnTileTransparencyChangeListener(TransparencyChangeListener listener) {
        this.listener = listener;
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(paint, Paint.Style.STROKE, "#"),
                CoroutineUtilsKt.textColor, paint);
        RectF rectF = bounds;
        canvas.drawLine(rectF.left, rectF.centerY(), rectF.right, rectF.centerY(), paint);
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(paint, Paint.Style.FILL, "#"),
                CoroutineUtilsKt.textColor, paint);
        canvas.drawCircle(rectF.left + thumbX, rectF.centerY(), radius, paint);
        TextPaint textPaintL = titlePaint;
        textPaintL.setTextAlign(Paint.Align.LEFT);
        // parseColor throws IllegalArgumentException if textColor is not a valid color once "#" is
        // added.
        textPaintL.setColor(Color.parseColor("#" + CoroutineUtilsKt.textColor));
        float f1 = rectF.left;
        canvas.drawText(ItemFactory.appendToString(new StringBuilder("Color Transparency - "), transparency, "%"),
                f1, rectF.centerY() - (radius * 3.2f), textPaintL);
        TextPaint textPaintL2 = percentPaint;
        textPaintL2.setColor(Color.parseColor("#" + CoroutineUtilsKt.textColor));
        canvas.drawText("0%", rectF.left, rectF.centerY() + (radius * 3f), textPaintL2);
        f1 = rectF.left;
        float offset = radius * 3f;
        float f = f1 + rectF.width();
        float f2 = rectF.centerY();
        canvas.drawText("100%", f, f2 + offset, textPaintL2);
    }

    private void setPointerSelected(float f) {
        // Touches exactly on or outside the track edges are ignored and cause no redraw.
        if (f > bounds.left && f < bounds.right) {
            thumbX = f - bounds.left;
            // This is the inverse of setIconTransparency: a thumbX of 100 on a 202-wide track
            // gives 50.
            transparency = (int) (thumbX / (bounds.width() / 101f));
            if (listener != null) {
                // 50% becomes 127, which is "7f", so a value does not survive a round trip exactly
                // ("80" reads as 50% but is written back as "7f"). Values below 16, such as 5%
                // giving 12, produce a single digit ("c").
                String hex = Integer.toHexString((transparency * 255) / 100);
                // The listener must be a TaggedWrapper whose target is an IconSettingsPage, or the
                // casts throw.
                TaggedWrapper callback = (TaggedWrapper) listener;
                Log.d("Kim_color", "Hex value :" + hex);
                IconSettingsPage panel = (IconSettingsPage) callback.target;
                // Re-tint every preview in the panel with the new alpha
                for (int index = 0; index < panel.iconGrid.getChildCount(); index++) {
                    View child = panel.iconGrid.getChildAt(index);
                    if (child instanceof TileView) {
                        TileView tile = (TileView) child;
                        // Each preview gets its own label, built from the panel's editItem and the
                        // new hex alpha.
                        tile.item.label = IconSettingsPage.prependAlpha(panel, panel.editItem, hex);
                        tile.invalidate();
                    } else if (child instanceof WidgetView) {
                        WidgetView shape = (WidgetView) child;
                        shape.item.label = IconSettingsPage.prependAlpha(panel, panel.editItem, hex);
                        shape.invalidate();
                    } else if (child instanceof app.launcher.tile.TileView) {
                        // widget previews are left unchanged
                    }
                }
            }
            invalidate();
        }
    }

    /**
     * The argument is ignored; the call only redraws.
     */
    public void setIconShapeValue(float f) {
        invalidate();
    }

    public TransparencySlider(Context context) {
        super(context);
    }
}
