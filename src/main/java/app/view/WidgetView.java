/*
 * Sizes a widget tile from the launcher's itemWidth and the tile's span, prepares its paints and
 * the un-pin and edit drawables, then hands off to the subclass's setupContent. showEditIcons
 * turns on showIcons in edit mode. This makes drawIcons paint both corner icons and lets onTouch
 * treat a short tap on a corner as un-pin or open settings. Any other short tap in edit mode goes
 * to the desktop grid's scaleTilesOnEdit.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.iconsettings.IconSettingsPage;

import app.ime.CellView;

import types.ItemTypes;

import app.launcher.AppTile;
import app.launcher.AppUtils;

import androidx.core.content.res.ResourcesCompat;
import z.TypedValueCache;

/**
 * Base class for the launcher's widget views.
 * <p>
 * In edit mode the widget shows an un-pin icon in its top-right corner and an edit icon in its top-left corner.
 */
public abstract class WidgetView extends CellView implements View.OnTouchListener {
    public final Paint mPaint;
    public final TextPaint mTextPaint;
    public float downY;

    /**
     * Half the launcher's iconSpacing; viewBounds is inset by this much on each side, and it
     * widens or narrows the corner hit areas in onTouch.
     */
    public final float padding;
    public final int imageSize;
    public WidgetType widgetType;
    /**
     * While false, drawIcons draws nothing and corner taps in onTouch fall through to
     * scaleTilesOnEdit.
     */
    public boolean showIcons = false;
    /** The tiles read viewBounds under these names; each is the same RectF object. */
    public final RectF bounds = viewBounds, frame = viewBounds, tileBounds = viewBounds, rect = viewBounds;
    public Drawable unpinIcon = null;
    public Drawable editIcon = null;

    public WidgetView(Context context, AppTile appTile) {
        super(context);
        item = appTile;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Text size in pixels: the launcher's maxItemCount, read as a dp value and scaled by the
        // display density.
        int textSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Launcher.instance.maxItemCount,
                getResources().getDisplayMetrics());
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSizePx);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        RectF rectF = new RectF();
        int cellSizeW = Launcher.instance.itemWidth * appTile.spanX;
        cellWidth = cellSizeW;
        int cellSizeH =  Launcher.instance.itemWidth * appTile.spanY;
        cellHeight = cellSizeH;
        imageSize =  (int) (Launcher.instance.itemWidth * 0.4f);
        padding =  Launcher.instance.iconSpacing / 2;
        // scratchBounds covers the whole cell and viewBounds is the same box inset by padding, so
        // a 200 by 200 cell with padding 4 gives viewBounds from 4 to 196.
        scratchBounds.set(0, 0, cellSizeW, cellSizeH);
        viewBounds.set(padding, padding, cellWidth - padding, cellHeight - padding);
        rectF.set(viewBounds.left + (imageSize * 0.18f),
                viewBounds.top + (imageSize * 0.18f),
                viewBounds.right - (imageSize * 0.18f),
                viewBounds.bottom - (imageSize * 0.18f));
        Resources localResources = context.getResources();
        Resources.Theme localTheme = context.getTheme();
        ThreadLocal localThreadLocal = TypedValueCache.a;
        this.unpinIcon = ResourcesCompat.getDrawable(localResources, R.drawable.unpin_icon, localTheme);
        this.editIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.edit_icon, context.getTheme());
        // setupContent runs inside this constructor, before the subclass's own constructor body
        // and field initializers, so an override can rely only on state set above.
        setupContent();
        setOnTouchListener(this);
    }

    public float scale2;

    public WidgetType getWidgetType() {
        return widgetType;
    }

    public abstract void setupContent();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                float xMoveLength = Math.abs(downX - upX);
                float yMoveLength = Math.abs(downY - upY);
                // A lift more than 80 pixels from the down point on either axis counts as a drag
                // and is ignored.
                if(xMoveLength > 80 || yMoveLength > 80){
                    return false;
                }
                // Corner checks run only in edit mode, for a non-null item whose type is not 0.
                // With itemWidth 100, spanX 2 and padding 4, cellWidth is 200 and imageSize is 40.
                // A down point with x between 156 and 200 and y between 0 and 36 removes the
                // shortcut and consumes the event.
                if (Launcher.instance.getLauncherBaseView().getInEditMode() && item != null && item.type != 0) {
                    // Un-pin icon in the top-right corner
                    if (this.downX > (this.cellWidth - this.imageSize) - this.padding && this.downX < ((float) this.cellWidth)
                            && this.downY > 0.0f && this.downY < ((float) this.imageSize) - this.padding
                            && this.showIcons && ItemTypes.matches(this.item.type, 6)) {
                        AppUtils.removeShortcut(this.item);
                        return true;
                    }
                    // Edit icon in the top-left corner
                    float f2 = this.downX;
                    // Edit area: the top-left square of side imageSize plus padding, 0 to 44 in
                    // the same example; a hit opens the icon settings overlay and skips
                    // scaleTilesOnEdit.
                    if (f2 > 0.0f && f2 < ((float) this.imageSize) + this.padding) {
                        float f3 = this.downY;
                        if (f3 > 0.0f && f3 < ((float) this.imageSize) + this.padding && this.showIcons && ItemTypes.matches(this.item.type, 6)) {
                            AppUtils.showOverlayView(new IconSettingsPage().createSettingsView(this), "SETTING");
                            break;
                        }
                    }
                    // Reached by any short edit-mode tap on neither corner, or on a corner while
                    // the icons are hidden or the type does not match.
                    Launcher.instance.desktopGrid.scaleTilesOnEdit(this);
                }
                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * Set with downY on ACTION_DOWN; the ACTION_UP hit tests use these down coordinates, not the
     * lift point.
     */
    public float downX;

    /**
     * Draws a black border around the widget when not in edit mode.
     *
     * @param canvas target canvas
     */
    public final void drawBorder(Canvas canvas) {
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {

            mPaint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the edge of scratchBounds, so its inner half is padding
            // wide and fills the gap up to viewBounds.
            mPaint.setStrokeWidth(2.0f * padding);
            mPaint.setColor(Color.parseColor("#" + "000000")); // border color
            canvas.drawRect(scratchBounds, mPaint);
        }
    }

    public final void drawIcons(Canvas paramCanvas) {
        if (showIcons) {
            // Each icon is drawn between save and restore so its translation does not shift later
            // drawing on the canvas.
            paramCanvas.save();
            paramCanvas.translate((float) (this.cellWidth - this.imageSize), 0.0f);
            this.unpinIcon.setBounds(0, 0, this.imageSize, this.imageSize);
            this.unpinIcon.draw(paramCanvas);
            paramCanvas.restore();
            paramCanvas.save();
            paramCanvas.translate(0.0f, 0.0f);
            this.editIcon.setBounds(0, 0, this.imageSize, this.imageSize);
            this.editIcon.draw(paramCanvas);
            paramCanvas.restore();
        }
    }

    public void setLabel(String str) {
        if (item != null) {
            item.title = str;
        }
    }

    public final void showEditIcons() {
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            setScaleX(1.0F);
            setScaleY(1.0F);
            clearAnimation();
            showIcons = true;
            invalidate();
        }
    }
}
