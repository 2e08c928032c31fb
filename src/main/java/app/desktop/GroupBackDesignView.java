/*
 * Draws the folder backdrop: a theme-coloured fill over the whole view, with a black strip from y
 * = 3 * tileSize + strokeOffset / 2 down to the bottom. FolderView animates this view and uses
 * targetX and targetY as the point it moves toward.
 */
package app.desktop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.torribex.wintileslauncher.Launcher;

public final class GroupBackDesignView
        extends RelativeLayout
        implements View.OnClickListener {

    public final RectF rect;
    public final Paint paint;

    public ScaleAnimation inAnimation;
    public ScaleAnimation outAnimation;

    public final int strokeOffset;

    public final int tileSize;
    public float targetX;
    public float targetY;
    public String colorHex;

    public GroupBackDesignView(final Context context) {
        super(context);

        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        tileSize = Launcher.instance.itemWidth;

        // Integer math: itemWidth 180 and iconSpacing 4 give 30 + 12 = 42, so the black strip
        // starts at 540 + 21 = 561.
        strokeOffset = tileSize / 6 + (Launcher.instance.iconSpacing * 3);

        // Held without the '#', as setBGColor stores it and onDraw reads it.
        colorHex = Launcher.instance.getThemeColor();
        paint.setColor(Color.parseColor("#" + colorHex));

        setWillNotDraw(false);
        setOnClickListener(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(final View v) {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw the main background
        rect.set(0f, 0f, (float) this.getWidth(), (float) this.getHeight());
        // Parsed on every draw, so a colour given to setBGColor shows after invalidate; colorHex
        // must be six or eight hex digits.
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRect(rect, paint);

        // Draw black strip at bottom
        rect.set(
                0f,
                (float) (3 * tileSize) + (float) (strokeOffset / 2),
                (float) this.getWidth(),
                (float) (this.getHeight())
        );
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(rect, paint);
    }

    public void setBGColor(String color) {
        this.colorHex = color;
        invalidate();
    }
}
