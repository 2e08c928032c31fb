/*
 * Draws the dragged tile's bitmap above the launcher. During a drag it sits at the touch point
 * minus the grab offset; during the place animation, or while the launcher is hidden, it sits at
 * the last stored position. It reads all of its state from the LauncherBaseView it was built with
 * and keeps invalidating itself as long as dragging is set. A down touch outside a drag closes an
 * open popup.
 */
package app.ime;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.torribex.wintileslauncher.LauncherBaseView;
import database.SeedBase;

public final class DragOverlayView extends View
{
    public final LauncherBaseView baseView;

    public DragOverlayView(LauncherBaseView baseView)
    {
        super(baseView.getContext());
        this.baseView = baseView;
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // A touch location of (-1, -1) means no touch is known, so nothing is drawn.
        if (canvas == null || SeedBase.dragBitmap == null
                || baseView.touchLocation.equals(-1f, -1f))
        {
            return;
        }

        final float x = baseView.touchLocation.x;
        final float y = baseView.touchLocation.y;

        if (baseView.dragging)
        {
            // drawBitmap uses the paint's alpha, so 0xCC (204 of 255) draws the dragged bitmap
            // about 80% opaque; the later branches set full opacity again.
            baseView.paint.setColor(Color.parseColor("#CCFFFFFF"));
            canvas.drawColor(Color.TRANSPARENT);
            // For example, touch x 300 with a grab offset of 40 puts the bitmap's left edge at
            // 260. startX and startY stay on baseView for the place-animation and hidden-launcher
            // cases.
            baseView.startX = x - baseView.dragOffset.x;
            baseView.startY = y - baseView.dragOffset.y;

            // A 1.05 scale pivots on the bitmap's top-left corner, so the bitmap grows 5% to the
            // right and downward.
            final float scale = 1 + (5f / 100f);
            canvas.scale(scale, scale, baseView.startX, baseView.startY);
            canvas.drawBitmap(SeedBase.dragBitmap, baseView.startX, baseView.startY, baseView.paint);
        }
        else if (baseView.placeViewAnimationRunning)
        {
            baseView.paint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(SeedBase.dragBitmap, baseView.startX, baseView.startY, baseView.paint);
        }
        else if (baseView.launcherHidden)
        {
            baseView.paint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawBitmap(SeedBase.dragBitmap, baseView.startX, baseView.startY, baseView.paint);
        }

        if (baseView.dragging)
        {
            invalidate(); // keep redrawing the floating view while dragging
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !baseView.dragging && baseView.popupShown)
        {
            baseView.dismissPopup();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
