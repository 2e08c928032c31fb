/*
 * Draws a horizontal track with five ticks for column counts 4 through 8, a filled knob on the
 * tick of the current count, a title and number labels, and maps a touch x back to a count. onDraw
 * recomputes all geometry from the view width and stores it in fields. The x-to-count lookup reads
 * those fields, so it matches the layout of the last draw. setValue acts only on a change: it
 * writes the new count to the launcher, passes it to the GridPreview reached through
 * gridColsListener, and redraws.
 */
package gridcolumns;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import actions.ClickAction;
import app.graphics.ItemFactory;
import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;

public final class GridColumnSelector extends View {
    /**
     * Current selection, shown as the knob position. onDraw has knob cases only for 4 to 8, so any
     * other value draws no knob.
     */
    public int gridColumnNumber;
    public Paint trackPaint;
    public TextPaint titlePaint, labelPaint;
    /**
     * Must be assigned before the first draw, because onDraw only calls set on it and never
     * creates it.
     */
    public RectF trackRect;
    /**
     * trackTop, knobRadius, tickHalfHeight and pointerRadius are derived from the width on every
     * draw and stay zero until the first onDraw.
     */
    public float trackTop;
    public float knobRadius;
    public float tickHalfHeight;
    public int pointerRadius;
    public ClockClickListener gridColsListener;

    public GridColumnSelector(Context context) {
        super(context);
    }

    /**
     * Static entry point that passes a touch x to the private band lookup, which may change the
     * selection through setValue.
     */
    public static void selectPointer(GridColumnSelector selector, float x) {
        selector.setPointerSelected(x);
    }

    // Picks the column count whose tick band contains x
    private void setPointerSelected(float x) {
        // Bands are checked from left to right. The first runs from pointerRadius left of the
        // track start up to the xAtFraction bound for 0.125. The middle three lie between
        // minusWidthPart and xAtFraction bounds taken with 0.125 around the 0.25, 0.5 and 0.75
        // tick positions that onDraw also uses.
        if (x > this.trackRect.left - this.pointerRadius && x < androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.125f, this.trackRect.left)) {
            setValue(4);
        } else if (x > ItemFactory.minusWidthPart(this.trackRect, 0.125f, androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.25f, this.trackRect.left)) && x < androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.125f, androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.25f, this.trackRect.left))) {
            setValue(5);
        } else if (x > ItemFactory.minusWidthPart(this.trackRect, 0.125f, androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.5f, this.trackRect.left)) && x < androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.125f, androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.5f, this.trackRect.left))) {
            setValue(6);
        } else if (x > ItemFactory.minusWidthPart(this.trackRect, 0.125f, androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.75f, this.trackRect.left)) && x < androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.125f, androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.75f, this.trackRect.left))) {
            setValue(7);
        } else {
            // The last band reaches pointerRadius past the track's right end, and any x beyond
            // that also gives 8. The comparisons are strict, so an x in no band, including one
            // exactly on a band edge, reaches the final else and selects 4.
            if (x > ItemFactory.minusWidthPart(this.trackRect, 0.125f, this.trackRect.width() + this.trackRect.left) && x < this.trackRect.width() + this.trackRect.left + this.pointerRadius) {
                setValue(8);
            } else if (x > this.trackRect.width() + this.trackRect.left + this.pointerRadius) {
                setValue(8);
            } else {
                setValue(4);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry scales with the width: 1000 gives pointerRadius 50, trackTop 85, knobRadius 25,
        // trackRect from (50, 85) to (950, 160), centerY 122.5 and tickHalfHeight 12.5. The int
        // cast truncates, so a width of 1019 still gives 50.
        this.pointerRadius = (int) (getWidth() * 0.05f);
        this.trackTop = this.pointerRadius * 1.7f;
        this.knobRadius = this.pointerRadius * 0.5f;
        // Insetting by pointerRadius on both sides keeps the end knobs, of radius half that,
        // inside the view.
        this.trackRect.set(
                this.pointerRadius,
                this.trackTop,
                getWidth() - this.pointerRadius,
                this.trackTop + (this.knobRadius * 3)
        );
        this.tickHalfHeight = this.knobRadius * 0.5f;
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(this.trackPaint, Paint.Style.STROKE, "#"), CoroutineUtilsKt.textColor, this.trackPaint);
        // The baseline and the five ticks use stroke style, and each tick extends tickHalfHeight
        // above and below centerY.
        canvas.drawLine(this.trackRect.left, this.trackRect.centerY(), this.trackRect.right, this.trackRect.centerY(), this.trackPaint);
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), CoroutineUtilsKt.textColor, this.trackPaint);
        canvas.drawLine(this.trackRect.left, this.trackRect.centerY() - this.tickHalfHeight, this.trackRect.left, this.trackRect.centerY() + this.tickHalfHeight, this.trackPaint);
        canvas.drawLine(androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.25f, this.trackRect.left),
                this.trackRect.centerY() - this.tickHalfHeight,
                androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.25f, this.trackRect.left),
                this.trackRect.centerY() + this.tickHalfHeight,
                this.trackPaint
        );
        canvas.drawLine(androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.5f, this.trackRect.left),
                this.trackRect.centerY() - this.tickHalfHeight,
                androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.5f, this.trackRect.left),
                this.trackRect.centerY() + this.tickHalfHeight,
                this.trackPaint
        );
        canvas.drawLine(androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.75f, this.trackRect.left),
                this.trackRect.centerY() - this.tickHalfHeight,
                androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.75f, this.trackRect.left),
                this.trackRect.centerY() + this.tickHalfHeight,
                this.trackPaint
        );
        canvas.drawLine(this.trackRect.right, this.trackRect.centerY() - this.tickHalfHeight, this.trackRect.right, this.trackRect.centerY() + this.tickHalfHeight, this.trackPaint);
        // The same paint is reused, switched from stroke to fill here, so the knob must be drawn
        // after this call.
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(this.trackPaint, Paint.Style.FILL, "#"), CoroutineUtilsKt.textColor, this.trackPaint);
        switch (this.gridColumnNumber) {
            case 4:
                canvas.drawCircle(this.trackRect.left, this.trackRect.centerY(), this.knobRadius, this.trackPaint);
                break;
            case 5:
                canvas.drawCircle(androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.25f, this.trackRect.left),
                        this.trackRect.centerY(),
                        this.knobRadius,
                        this.trackPaint
                );
                break;
            case 6:
                canvas.drawCircle(androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.5f, this.trackRect.left),
                        this.trackRect.centerY(),
                        this.knobRadius,
                        this.trackPaint
                );
                break;
            case 7:
                canvas.drawCircle(androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.75f, this.trackRect.left),
                        this.trackRect.centerY(),
                        this.knobRadius,
                        this.trackPaint
                );
                break;
            case 8:
                canvas.drawCircle(this.trackRect.right, this.trackRect.centerY(), this.knobRadius, this.trackPaint);
                break;
        }
        this.titlePaint.setTextAlign(Paint.Align.LEFT);
        // Color.parseColor throws IllegalArgumentException unless '#' plus textColor forms a valid
        // colour, so textColor must hold hex digits without a leading '#'.
        this.titlePaint.setColor(Color.parseColor(("#" + CoroutineUtilsKt.textColor)));
        // The title baseline sits knobRadius*3.2 above centerY, which is 122.5 - 80 = 42.5 in the
        // width-1000 example.
        canvas.drawText("Grid Columns", 0, ((this.trackRect.centerY() - this.knobRadius * 3.2f)), this.titlePaint);
        this.labelPaint.setColor(Color.parseColor(("#" + CoroutineUtilsKt.textColor)));
        // The page gives labelPaint center alignment, so each number is centred on its tick. The
        // baseline is knobRadius*3 below centerY, which is 197.5 in the width-1000 example.
        canvas.drawText("4", this.trackRect.left, (this.trackRect.centerY() + this.knobRadius * 3),
                this.labelPaint);
        canvas.drawText("5", androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.25f, this.trackRect.left),
                (this.trackRect.centerY() + this.knobRadius * 3),
                this.labelPaint
        );
        canvas.drawText("6", androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.5f, this.trackRect.left),
                (this.trackRect.centerY() + this.knobRadius * 3),
                this.labelPaint
        );
        canvas.drawText("7", androidx.activity.result.ArithmeticStringHelpers.xAtFraction(this.trackRect, 0.75f, this.trackRect.left),
                (this.trackRect.centerY() + this.knobRadius * 3),
                this.labelPaint
        );
        canvas.drawText("8", this.trackRect.width() + this.trackRect.left, (this.trackRect.centerY() + this.knobRadius * 3), this.labelPaint);
    }

    /**
     * Sets the count and redraws without vibrating, touching the launcher or updating the preview.
     * The page uses it for the initial value.
     */
    public void setGridColumnNumber(int value) {
        this.gridColumnNumber = value;
        invalidate();
    }

    public void setOnGridColsNumberChange(ClockClickListener listener) {
        this.gridColsListener = listener;
    }

    /**
     * Acts only on a change. It vibrates, writes the launcher's column count, recomputes layout
     * sizes and refreshes the preview. gridColsListener must be a ClickAction whose extra is a
     * GridPreview, or the cast throws.
     */
    public void setValue(int newValue) {
        if (this.gridColumnNumber != newValue) {
            LauncherActions.vibrate(this);
            this.gridColumnNumber = newValue;
            ClickAction action = (ClickAction) this.gridColsListener;
            Launcher launcher = Launcher.instance;
            launcher.columnCount = newValue;
            // The launcher count and sizes are updated before the preview call, because
            // setGridColumns reads Launcher.instance.itemHeight and screenWidth.
            launcher.computeLayoutSizes();
            int spacing = Launcher.instance.iconSpacing;
            int gridGap = (spacing * 75) / 100;
            int sideSize = spacing / 2;
            ((GridPreview) action.extra).setGridColumns(newValue);
            invalidate();
        }
    }
}
