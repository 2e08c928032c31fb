/*
 * Draws a two-option radio selector titled "All apps type", with "Grid Type" on the left and "List
 * Type" starting at the horizontal centre, and fills the dot of the option that matches listType.
 * The constructor sets no paints or bounds. Whoever creates the view must assign bounds,
 * strokePaint, titleTextPaint and subtitleTextPaint, and call setListType, before the first draw,
 * because onDraw uses all of them. SettingsPage does this. setListType stores the value and
 * invalidates the view so the dot moves on the next draw. setOnListTypeChangeListener only stores
 * the listener.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import app.launcher.CoroutineUtilsKt;

public final class ListTypeSelectorView extends View {
    public int IconPadding;
    public float rowWidth;
    public RectF bounds;
    public Paint strokePaint;
    public float radius;
    public TextPaint subtitleTextPaint;
    public TextPaint titleTextPaint;
    public String listType;
    public float touchY;
    public float touchX;
    public ListTypeListener listTypeListener;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // All geometry scales from 5% of the width. At 990px wide, IconPadding is 49, rowWidth is
        // 83.3 and radius is 24.5, so bounds span y 83.3 to 156.8, a height of three radii.
        this.IconPadding = (int)(0.05f * ((float)width));
        this.rowWidth = this.IconPadding * 1.7f;
        this.radius = ((float)this.IconPadding) * 0.5f;
        this.bounds.set((float)this.IconPadding / 2.0f, this.rowWidth, (float)getWidth() - ((float)this.IconPadding / 2.0f), this.radius * 3.0f + this.rowWidth);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.parseColor("#" + CoroutineUtilsKt.textColor));
        TextPaint textPaint = this.titleTextPaint;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.parseColor("#" + CoroutineUtilsKt.textColor));
        // The title baseline sits 3.2 radii above the row's centre, at x 0. In the 990px case that
        // is 120.05 - 78.4 = 41.65.
        canvas.drawText("All apps type", 0.0f, (this.bounds.centerY() - (this.radius * 3.2f)), textPaint);
        TextPaint paint = this.subtitleTextPaint;
        paint.setColor(Color.parseColor("#" + CoroutineUtilsKt.textColor));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Each ring's centre is half the row height right of its anchor, which is bounds.left here
        // and centerX for the second option. Its label starts 1.5 radii further right so it clears
        // the ring.
        canvas.drawCircle(((this.bounds.left +this.bounds.height() / 2.0f)) , this.bounds.centerY(),this.radius, this.strokePaint);
        canvas.drawText("Grid Type", ((this.bounds.left +this.bounds.height() / 2.0f) +this.radius * 1.5f), this.bounds.centerY() +paint.descent(), paint);

        this.strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(this.bounds.centerX() +this.bounds.height() / 2.0f, this.bounds.centerY(), this.radius, this.strokePaint);
        canvas.drawText("List Type", (this.bounds.centerX() +this.bounds.height() / 2.0f) +this.radius * 1.5f,  this.bounds.centerY() +paint.descent(), paint);

        // Any value other than GRID_TYPE, LIST_TYPE included, fills the right-hand dot. The filled
        // dot is half the ring radius.
        if (this.listType.equals("GRID_TYPE")) {
            this.strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(this.bounds.left +this.bounds.height() / 2.0f, this.bounds.centerY(), this.radius * 0.5f, this.strokePaint);
        } else {
            this.strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((this.bounds.centerX()) +this.bounds.height() / 2.0f, this.bounds.centerY(), this.radius * 0.5f, this.strokePaint);
        }
    }

    public void setListType(String value) {
        this.listType = value;
        invalidate();
    }

    public void setOnListTypeChangeListener(ListTypeListener listener) {
        this.listTypeListener = listener;
    }

    public ListTypeSelectorView(Context context) {
        super(context);
    }
}
