/*
 * Launcher tile view that paints a colored tile holding either one icon with a notification count
 * or a grid of child icons, and in edit mode draws corner handles and reacts to taps on them.
 * updateBounds turns the item's span into cell size, handle size, margin and an inset drawing
 * rectangle; onDraw and onTouch both read these fields, so it must run after any span change,
 * which resizeItem does. Icons arrive asynchronously: updateIcons fills badgeIcon from the icon
 * cache or schedules a TileIconLoader on a shared executor, and clears subIcons, which drawSubIcon
 * reads by child index. onTouch compares the down and up positions to tell taps from drags, then
 * maps the down position to the unpin, settings or resize corner, and a resize goes through the
 * desktop grid's occupancy checks.
 */
package app.ime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ArithmeticStringHelpers;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.iconsettings.IconSettingsPage;
import app.launcher.AppTile;
import app.launcher.CoroutineUtilsKt;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.launcher.PanelType;
import types.ItemTypes;
import app.tiles.Tile;
import app.res.DrawableLoader;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own touch listener, registered in the constructor, so corner taps are handled before
 * the view's normal click handling.
 */
public final class TileView extends CellView implements Tile, View.OnTouchListener {

    /**
     * Half of Launcher.iconSpacing; the inset between the cell edge and the painted tile, and
     * extra slop added around the handle hit areas.
     */
    public float margin;
    /**
     * Scratch rectangle reused to measure the badge count text, so drawing the count allocates no
     * Rect.
     */
    public final Rect textBounds;
    public final Paint paint;
    public final TextPaint textPaint;
    /**
     * Side of each square corner handle in px, 40% of Launcher.itemWidth, set by updateBounds.
     */
    public int handleSize;
    /**
     * Position of the last ACTION_DOWN in view coordinates; the corner hit tests on ACTION_UP use
     * these, not the up position.
     */
    public float touchX, touchY;
    public Drawable badgeIcon = null;
    public Drawable resizeDiagonalDownIcon = null;
    public Drawable resizeHorizontalIcon = null;
    public Drawable resizeDiagonalUpIcon = null;
    public Drawable unpinIcon = null;
    public Drawable editIcon = null;
    /**
     * Number of children seen at the last draw of a type-3 tile; it decides which grid slots
     * onDraw asks drawSubIcon to fill.
     */
    public int subIconCount;
    /**
     * Child icons as Drawables, indexed like item.children; while loading it may be shorter than
     * children, which drawSubIcon tolerates.
     */
    public final ArrayList subIcons = new ArrayList();
    /**
     * Set by enterEditState; gates both drawing the corner handles and reacting to taps on them.
     */
    public boolean handlesVisible = false;
    /**
     * Recomputed on each draw: half the tile height for single-icon tiles, 0.4 of the slot size
     * for grid tiles.
     */
    public float iconSize;
    /**
     * Width of the grid divider lines, 1dp converted to px.
     */
    public final int strokeWidth = LauncherActions.dpToPx(1f);
    /**
     * One cached thread pool shared by every TileView, so background icon loads reuse idle threads
     * instead of each tile owning one.
     */
    private static final ExecutorService ICON_EXECUTOR = Executors.newCachedThreadPool();

    public TileView(Context context, AppTile item) {
        super(context);
        new RectF();
        new RectF();
        this.textBounds = new Rect();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        // item must be set before updateBounds below, which reads its span.
        this.item = item;

        int labelTextSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, Launcher.instance.maxItemCount, this.getResources().getDisplayMetrics()
        );

        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextSize(labelTextSizePx);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // The handle icons are loaded once per view here; onDraw only sets their bounds and draws
        // them.
        Drawable tempRightHandle = DrawableLoader.load(
                context.getResources(), R.drawable.resize_diagonal_down, context.getTheme());
        this.resizeDiagonalDownIcon = tempRightHandle;

        this.resizeHorizontalIcon = DrawableLoader.load(context.getResources(), R.drawable.resize_left, context.getTheme());
        this.resizeDiagonalUpIcon = DrawableLoader.load(context.getResources(), R.drawable.resize_diagonal_up, context.getTheme());
        this.unpinIcon = DrawableLoader.load(context.getResources(), R.drawable.unpin_icon, context.getTheme());
        this.editIcon = DrawableLoader.load(context.getResources(), R.drawable.edit_icon, context.getTheme());

        // Sizes are computed before the view is first laid out or drawn.
        updateBounds();
        setOnTouchListener(this);
    }

    /**
     * Requests to refresh the cell become an icon reload; when the single icon is already cached,
     * updateIcons invalidates at once.
     */
    @Override
    public final void refreshCell() {
        updateIcons();
    }

    /**
     * Paints one of two tile kinds chosen by ItemTypes.matches on item.type (2 or 3), then
     * overlays the edit handles. One Paint is shared by every step, so each step sets its own
     * color and style before drawing.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean matches = ItemTypes.matches(this.item.type, 2);
        RectF scratchBounds = this.scratchBounds;
        Paint paint = this.paint;
        RectF bounds = this.viewBounds;
        TextPaint textPaint = this.textPaint;

        if (matches) {

            // Outside edit mode a black stroke 2*margin wide is centered on the full cell edge, so
            // margin px of it fall inside the cell: exactly the strip around viewBounds. In edit
            // mode that strip stays unpainted.
            if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(this.margin * 2.0f);
                paint.setColor(Color.parseColor("#000000"));
                canvas.drawRect(scratchBounds, paint);
            }

            // The fill color comes from item.label as a hex string without the '#';
            // Color.parseColor throws IllegalArgumentException if it is not a valid color.
            paint.setColor(Color.parseColor("#" + this.item.label));
            paint.setStyle(Paint.Style.FILL);
            // Example: a 200px high tile gives iconSize 100, and the icon drawn below is 100 by
            // 100 (height minus iconSize).
            this.iconSize = bounds.height() * 0.5f;
            canvas.drawRect(bounds, paint);
            AppTile item = this.item;
            // The count is refreshed from the shared notification map on every draw; a missing
            // package name, map or entry resets it to 0.
            if (item.packageName != null
                    && CoroutineUtilsKt.notificationCounts != null
                    && CoroutineUtilsKt.notificationCounts.get(item.packageName) != null) {
                AppTile item2 = this.item;
                item2.badgeCount = CoroutineUtilsKt.notificationCounts.get(item2.packageName);
            } else {
                this.item.badgeCount = 0;
            }
            Drawable icon = this.badgeIcon;
            // Until the icon has loaded, neither the icon nor the title is drawn for this tile
            // kind.
            if (icon != null) {
                canvas.save();

                int badgeCount = this.item.badgeCount;
                if (badgeCount > 0) {

                    // Count text is 20% of the tile height; the width of "44" is measured as a
                    // fixed two-digit slot, so the icon's shift left is the same whatever the
                    // count.
                    paint.setTextSize(bounds.height() * 0.2f);
                    float textWidth = paint.measureText("44");
                    paint.setColor(Color.WHITE);
                    float totalWidth = textWidth;
                    float halfTextWidth = totalWidth / 2.0f;
                    // The icon's left edge moves from the centered position (centerX minus
                    // iconSize/2) by half the reserved text width. Example: centerX 100, iconSize
                    // 100, textWidth 40 gives x = 30, and the top is centerY minus 50.
                    float startX = this.viewBounds.centerX() - ((1 * this.iconSize) / 2.0f);
                    float x = startX - halfTextWidth;
                    float y = (this.viewBounds.centerY() - ((1 * this.iconSize) / 2.0f));
                    canvas.translate(x, y);
                    this.badgeIcon.setBounds(0, 0,
                            (int) (this.viewBounds.height() - this.iconSize),
                            (int) (this.viewBounds.height() - this.iconSize)
                    );
                    this.badgeIcon.draw(canvas);
                    // Restored before the text so the count is placed in untranslated tile
                    // coordinates.
                    canvas.restore();


                    int count = this.item.badgeCount;
                    String text = String.valueOf(count);
                    // The count sits to the right of the icon's right edge; its visual center is
                    // put on this point by subtracting the measured text bounds' exact center.
                    float centerX = bounds.centerX() + (this.iconSize / 2.0f) + (totalWidth / 4.0f);
                    float centerY = this.viewBounds.centerY();
                    Rect rect = this.textBounds;
                    paint.getTextBounds(text, 0, text.length(), rect);
                    float drawX = centerX - rect.exactCenterX();
                    float drawY = centerY - rect.exactCenterY();
                    canvas.drawText(text, drawX, drawY, paint);
                } else {
                    // No count: the icon is centered, its top-left at the center minus iconSize/2
                    // on both axes.
                    float centerX = bounds.centerX();
                    float offsetX = centerX - (1 * this.iconSize / 2.0f);
                    float centerY = bounds.centerY();
                    float offsetY = centerY - ((1 * this.iconSize) / 2.0f);
                    canvas.translate(offsetX, offsetY);
                    this.badgeIcon.setBounds(0, 0,
                            (int) (bounds.height() - this.iconSize),
                            (int) (bounds.height() - this.iconSize)
                    );
                    this.badgeIcon.draw(canvas);
                    canvas.restore();
                }

                // Titles are drawn only for widths 2 and 4, ellipsized to the view width minus
                // 10px, with the baseline 1.5 margins above the painted bottom.
                if (this.item.spanX == 2 || this.item.spanX == 4) {
                    String title = this.item.title;
                    CharSequence cropped = TextUtils.ellipsize(title,
                            this.textPaint,
                            this.getWidth() - 10,
                            TextUtils.TruncateAt.END);
                    canvas.drawText(cropped.toString(),
                            bounds.centerX(),
                            bounds.bottom - this.margin * 1.5F,
                            this.textPaint);
                }
            }

        } else if (ItemTypes.matches(this.item.type, 3))

        {

            if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(this.margin * 2.0f);
                paint.setColor(Color.parseColor("#000000"));
                canvas.drawRect(scratchBounds, paint);
            }
            paint.setColor(Color.parseColor("#" + this.item.label));
            paint.setStyle(Paint.Style.FILL);
            // If children is null, subIconCount keeps its previous value.
            if (item.children != null) {
                this.subIconCount = this.item.children.size();
            }

            canvas.drawRect(bounds, paint);

            // Width 1: a 2 by 2 grid split by a center cross. scale is the slot size and the
            // offset of the second row; slots fill row-major, 0 and 1 on top, 2 and 3 below.
            if (this.item.spanX == 1) {
                this.scale = ArithmeticStringHelpers.scaledHeight(bounds, 50.0F, 100.0F);
                // Each child icon is scale minus iconSize, 0.6 of scale wide, and drawSubIcon
                // offsets it iconSize/2, 0.2 of scale, into its slot, leaving 0.2 of scale on the
                // far side; e.g. scale 100 gives a 60px icon 20px in, centered.
                iconSize = scale * 0.4f;


                // Dividers are white at 75% opacity (alpha BF), strokeWidth wide.
                paint.setColor(Color.parseColor("#BFFFFFFF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawLine(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), paint);
                canvas.drawLine(bounds.centerX(), bounds.top, bounds.centerX(), bounds.bottom, paint);


                // A slot is drawn only if the tile has more children than its index; drawSubIcon
                // also skips slots whose icon has not loaded.
                if (this.subIconCount > 0) {
                    float x = bounds.left;
                    float y = bounds.top;
                    drawSubIcon(canvas, 0, x, y);
                }
                if (this.subIconCount > 1) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.5f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 1, x, y);
                }
                if (this.subIconCount > 2) {
                    float x = bounds.left;
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 2, x, y);
                }                if (this.subIconCount > 3) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.5f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 3, x, y);
                }

            } else if (this.item.spanX == 2) {

                // Width 2: three columns at 0, 1/3 and 2/3 of the width and two rows. Vertical
                // dividers stop a third above the bottom, leaving the bottom band to the title;
                // slots 0 to 2 on top, 3 to 5 at top plus scale.
                this.scale = ArithmeticStringHelpers.scaledHeight(bounds, 33.3333F, 100.0F);
                iconSize = scale * 0.4f;

                paint.setColor(Color.parseColor("#BFFFFFFF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawLine(bounds.left, ArithmeticStringHelpers.yAtFraction(bounds, 0.333F, bounds.left), bounds.right, ArithmeticStringHelpers.yAtFraction(bounds, 0.333F, bounds.left), paint);
                canvas.drawLine(bounds.left, ArithmeticStringHelpers.yAtFraction(bounds, 0.666F, bounds.left), bounds.right, ArithmeticStringHelpers.yAtFraction(bounds, 0.666F, bounds.left), paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.333F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.333F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.666F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.666F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);


                if (this.subIconCount > 0) {
                    float x = bounds.left;
                    float y = bounds.top;
                    drawSubIcon(canvas, 0, x, y);
                }
                if (this.subIconCount > 1) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.333f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 1, x, y);
                }
                if (this.subIconCount > 2) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.666f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 2, x, y);
                }                if (this.subIconCount > 3) {
                    float x = bounds.left;
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 3, x, y);
                }
                if (this.subIconCount > 4) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.333f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 4, x, y);
                }
                if (this.subIconCount > 5) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.666f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 5, x, y);
                }


            } else if (this.item.spanX == 4) {
                // Width 4: six columns at about 0, 1/6, 1/3, 1/2, 2/3 and 5/6 of the width and two
                // rows; slots 0 to 5 on top, 6 to 11 at top plus scale, with the bottom third
                // again left for the title.
                this.scale = ArithmeticStringHelpers.scaledHeight(bounds, 33.3333F, 100.0F);
                iconSize = scale * 0.4f;
                paint.setColor(Color.parseColor("#BFFFFFFF"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawLine(bounds.left, ArithmeticStringHelpers.yAtFraction(bounds, 0.333F, bounds.left), bounds.right, ArithmeticStringHelpers.yAtFraction(bounds, 0.333F, bounds.left), paint);
                canvas.drawLine(bounds.left, ArithmeticStringHelpers.yAtFraction(bounds, 0.666F, bounds.left), bounds.right, ArithmeticStringHelpers.yAtFraction(bounds, 0.666F, bounds.left), paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.166F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.166F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.333F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.333F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.498F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.498F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.664F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.664F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);
                canvas.drawLine(ArithmeticStringHelpers.xAtFraction(bounds, 0.83F, bounds.left), bounds.top, ArithmeticStringHelpers.xAtFraction(bounds, 0.83F, bounds.left), bounds.bottom - bounds.height() * 0.333F, paint);

                if (this.subIconCount > 0) {
                    float x = bounds.left;
                    float y = bounds.top;
                    drawSubIcon(canvas, 0, x, y);
                }
                if (this.subIconCount > 1) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.166f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 1, x, y);
                }
                if (this.subIconCount > 2) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.333f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 2, x, y);
                }
                if (this.subIconCount > 3) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.498f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 3, x, y);
                }
                if (this.subIconCount > 4) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.664f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 4, x, y);
                }
                if (this.subIconCount > 5) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.83f, bounds.left);
                    float y = bounds.top;
                    drawSubIcon(canvas, 5, x, y);
                }
                if (this.subIconCount > 6) {
                    float x = bounds.left;
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 6, x, y);
                }
                if (this.subIconCount > 7) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.166f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 7, x, y);
                }
                if (this.subIconCount > 8) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.333f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 8, x, y);
                }
                if (this.subIconCount > 8) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.498f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 9, x, y);
                }
                if (this.subIconCount > 10) {
                    float x = ArithmeticStringHelpers.xAtFraction(bounds, 0.664f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 10, x, y);
                }
                if (this.subIconCount > 11) {
                    float x =  ArithmeticStringHelpers.xAtFraction(bounds, 0.83f, bounds.left);
                    float y = bounds.top + scale;
                    drawSubIcon(canvas, 11, x, y);
                }
            }
            // The tile's count is the sum of its children's notification counts; a child with no
            // package name or no map entry adds nothing.
            AppTile item = this.item;
            int totalBadgeCount = 0;
            if (item != null && item.children != null) {
                for (AppTile child : item.children) {
                    if (child.packageName != null
                            && CoroutineUtilsKt.notificationCounts != null
                            && CoroutineUtilsKt.notificationCounts.get(child.packageName) != null) {
                        totalBadgeCount += CoroutineUtilsKt.notificationCounts.get(child.packageName);
                    }
                }
            }

            this.item.badgeCount = totalBadgeCount;

            // Same title rule as single-icon tiles, but drawn whether or not any child icon has
            // loaded.
            if (this.item.spanX == 2 || this.item.spanX == 4) {
                String title = this.item.title;
                CharSequence cropped = TextUtils.ellipsize(title,
                        this.textPaint,
                        this.getWidth() - 10,
                        TextUtils.TruncateAt.END);
                canvas.drawText(cropped.toString(),
                        bounds.centerX(),
                        bounds.bottom - this.margin * 1.5F,
                        this.textPaint);
            }
        }

        // Handles are placed in cell coordinates (0,0 to cellWidth, cellHeight), not the inset
        // viewBounds, each a handleSize square.
        if (this.handlesVisible) {
            // The bottom-right resize handle is left out for tiles owned by the Group panel, and
            // its icon depends on the current width (1, 2 or 4); other widths get none.
            if (!this.item.owner.equals(PanelType.Group)) {
                if (this.item.spanX == 1) {
                    canvas.save();
                    canvas.translate(cellWidth - handleSize, cellHeight - handleSize);
                    resizeDiagonalDownIcon.setBounds(0, 0, handleSize, handleSize);
                    resizeDiagonalDownIcon.draw(canvas);
                    canvas.restore();
                } else if (this.item.spanX == 2) {
                    canvas.save();
                    canvas.translate(cellWidth - handleSize, cellHeight - handleSize);
                    resizeDiagonalUpIcon.setBounds(0, 0, handleSize, handleSize);
                    resizeDiagonalUpIcon.draw(canvas);
                    canvas.restore();
                } else if (this.item.spanX == 4) {
                    canvas.save();
                    canvas.translate(cellWidth - handleSize, cellHeight - handleSize);
                    resizeHorizontalIcon.setBounds(0, 0, handleSize, handleSize);
                    resizeHorizontalIcon.draw(canvas);
                    canvas.restore();
                }
            }
            // Only type-2 tiles get the top-right unpin handle, matching the only type onTouch
            // unpins.
            if (ItemTypes.matches(this.item.type, 2)) {
                canvas.save();
                canvas.translate(cellWidth - handleSize, 0);
                unpinIcon.setBounds(0, 0, handleSize, handleSize);
                unpinIcon.draw(canvas);
                canvas.restore();
            }

            // The edit handle sits at the top-left corner for every tile while handles are shown.
            float origin = 0;
            canvas.save();
            canvas.translate(origin, origin);
            this.editIcon.setBounds(0, 0, this.handleSize, this.handleSize);
            this.editIcon.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Only a tap in edit mode, on a non-null item whose type is not 0, with handles visible, does
     * anything; corners are tested in the order unpin, settings, resize, each against the down
     * position.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A tap counts only if the finger moved
        // at most 80 px on each axis, so drags are ignored.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The down position is both the tap origin and the point used for the corner hit
            // tests.
            this.touchX = event.getX();
            this.touchY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float upX = event.getX();

            float upY = event.getY();
            float downX = this.touchX;
            float downY = this.touchY;

            float distanceX = Math.abs(downX - upX);
            float distanceY = Math.abs(downY - upY);
            // Example: down at (10,10) and up at (60,95) moves 85 px in y, so it is treated as a
            // drag and ignored.
            if (!(distanceX > (float) 80) && !(distanceY > (float) 80)) {
                if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                    if (this.item != null) {

                        if (this.item.type != 0) {

                            float startX = this.touchX;
                            float startY = this.touchY;

                            // Top-right corner: unpin
                            if (
                                startX > (float) this.cellWidth - (float) this.handleSize - this.margin
                                        && startX < (float) this.cellWidth
                            ) {
                                // Unpin area: x within handleSize plus margin of the right edge, y
                                // from 0 to handleSize minus margin. Returning true consumes the
                                // gesture; every other path returns false, so the view's own touch
                                // handling still runs.
                                if (startY > (float) 0 && startY < (float) this.handleSize - this.margin) {
                                    if (this.handlesVisible) {

                                        if (ItemTypes.matches(this.item.type, 2)) {
                                            LauncherActions.removeShortcut(this.item);
                                            return true;
                                        }
                                    }
                                }
                            }

                            // Top-left corner: open settings
                            if (touchX > 0 
                                    && touchX < 0 + handleSize + margin
                                    && touchY > 0 
                                    && touchY < 0 + handleSize + margin
                                ) {

                                // Settings area: handleSize plus margin from the top-left corner
                                // on both axes; the settings page is built for this view and shown
                                // as the "SETTING" panel.
                                if(handlesVisible){
                                    if (ItemTypes.matches(this.item.type, 2)
                                        ||  ItemTypes.matches(this.item.type, 3)){

                                        IconSettingsPage settingsPage = new IconSettingsPage();
                                        View settingsView = settingsPage.createSettingsView(this);
                                        LauncherActions.showPanel(settingsView, "SETTING");
                                        return false;
                                    }
                                }
                             }

                            // Bottom-right corner: cycle tile size
                            if (startX > (float) this.cellWidth - (float) this.handleSize - this.margin
                                    && startX < (float) this.cellWidth) {
                                // Resize area: within handleSize plus margin of the bottom-right
                                // corner. Example: a 400 by 400 cell with handle 80 and margin 10
                                // accepts down points with x and y between 310 and 400.
                                if (startY > this.cellHeight - this.handleSize - this.margin
                                        && startY < (float) this.cellHeight) {
                                    if (this.handlesVisible) {
                                        if (ItemTypes.matches(this.item.type, 2)
                                                || ItemTypes.matches(this.item.type, 3)) {
                                            // Sizes cycle: width 4 becomes 2 by 2, 2 becomes 1 by
                                            // 1, 1 becomes 4 by 2; any other width is left
                                            // unchanged.
                                            if (this.item.spanX == 4) {
                                                this.resizeItem(2, 2);
                                            } else if (this.item.spanX == 2) {
                                                this.resizeItem(1, 1);
                                            } else if (this.item.spanX == 1) {
                                                this.resizeItem(4, 2);
                                            }

                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Cells are square, since width and height both use itemWidth. Example: itemWidth 200, span 2
     * by 2, iconSpacing 20 gives a 400 by 400 cell, handleSize 80, margin 10, scratchBounds
     * (0,0,400,400) and viewBounds (10,10,390,390).
     */
    public final void updateBounds() {
        Launcher launcher = Launcher.instance;
        int itemWidth = launcher.itemWidth;
        this.cellWidth = this.item.spanX * itemWidth;
        this.cellHeight = this.item.spanY * itemWidth;
        this.handleSize = (int) ((float) itemWidth * 0.4F);
        this.margin = launcher.iconSpacing / 2;
        this.scratchBounds.set(0.0F, 0.0F, (float) this.cellWidth, (float) this.cellHeight);
        RectF bounds = this.viewBounds;
        float inset = this.margin;
        float right = (float) this.cellWidth - this.margin;
        float bottom = (float) this.cellHeight - this.margin;
        bounds.set(inset, inset, right, bottom);
    }

    /**
     * Only swaps the item; sizes and icons are not recomputed here, so updateBounds and
     * updateIcons must follow.
     */
    public void setItem(AppTile item) {
        this.item = item;
    }


    /**
     * Any target width other than 4 writes the new bounds at the current position without an
     * occupancy check. Widening to 4 first frees the tile's own cells so they do not block the
     * test.
     */
    public final void resizeItem(int newSpanX, int newSpanY) {
        CellLayoutParams cellLayoutParams = (CellLayoutParams) getLayoutParams();
        DragInfo desktopGrid = Launcher.instance.desktopGrid;
        if(newSpanX != 4){
            desktopGrid.setItemBounds(getItem(), cellLayoutParams, getItem().x, getItem().y,
                    newSpanX, newSpanY);
        }else {
            desktopGrid.markCells(false, cellLayoutParams);

            // If the 4-wide area is blocked and would run past the grid's horizontal span, the
            // tile shifts left so its right edge meets that limit. Example: cellX 2, span 4, grid
            // span 4 gives newX = 2 - (2 + 4 - 4) = 0.
            if(desktopGrid.hasOccupiedCells(cellLayoutParams.cellX, cellLayoutParams.cellY,newSpanX, newSpanY)){
                if (cellLayoutParams.cellX + newSpanX > desktopGrid.getCellSpanH()) {
                    int newX = cellLayoutParams.cellX - (cellLayoutParams.cellX + newSpanX - desktopGrid.getCellSpanH());
                    if(!desktopGrid.hasOccupiedCells(newX, cellLayoutParams.cellY,newSpanX, newSpanY)){
                        desktopGrid.setItemBounds(getItem(), cellLayoutParams, newX, getItem().y, newSpanX, newSpanY);
                    }else {
                        // Still blocked after shifting: neighbors are pushed down and the test
                        // repeated; if it fails again the tile's cells are marked again and the
                        // method returns with the old size and no relayout.
                        desktopGrid.pushDownItems(this, cellLayoutParams);
                        newX = cellLayoutParams.cellX - (cellLayoutParams.cellX + newSpanX - desktopGrid.getCellSpanH());
                        // pushDownItems may change the occupancy grid, so this tile's cells are
                        // freed again before the check is repeated.
                        desktopGrid.markCells(false, cellLayoutParams);

                        if(!desktopGrid.hasOccupiedCells(newX, cellLayoutParams.cellY,newSpanX, newSpanY)){
                            desktopGrid.setItemBounds(getItem(), cellLayoutParams, newX, getItem().y, newSpanX, newSpanY);
                        }else {
                            desktopGrid.markCells(true, cellLayoutParams);
                            return;
                        }
                    }

                } else {
                    // The area fits horizontally but is blocked: the same push-down-and-retry,
                    // restoring the tile's cells and returning on failure.
                    desktopGrid.pushDownItems(this, cellLayoutParams);
                    desktopGrid.markCells(false, cellLayoutParams);

                    if(!desktopGrid.hasOccupiedCells(cellLayoutParams.cellX, cellLayoutParams.cellY,newSpanX, newSpanY)){
                        desktopGrid.setItemBounds(getItem(), cellLayoutParams, getItem().x, getItem().y,
                                newSpanX, newSpanY);
                    }else {
                        desktopGrid.markCells(true, cellLayoutParams);
                        return;
                    }
                }

            }else{
                desktopGrid.setItemBounds(getItem(), cellLayoutParams, getItem().x, getItem().y,
                        newSpanX, newSpanY);
            }
        }

        // Only after a successful resize are the cached sizes recomputed, layout requested and the
        // grid compacted.
        updateBounds();
        requestLayout();
        Launcher.instance.desktopGrid.compactItems();
    }

    /**
     * Sets item.title, the caption onDraw ellipsizes, not item.label, which holds the fill color;
     * no redraw is requested here.
     */
    public void setLabel(String label) {
        AppTile item = this.item;
        if (item != null) {
            item.title = label;
        }
    }

    /**
     * Groups drop their child icons and reload them in the background. Single tiles use the cached
     * icon if present, otherwise they load it in the background on a shared executor.
     */
    public final void updateIcons() {
        LauncherPrefs.INSTANCE.getIconPackXmlName().equals("ios_appfilter");
        boolean isGroup = ItemTypes.matches(this.item.type, 3);
        if (isGroup) {
            // Cleared before loading so drawSubIcon draws no child icons until new ones arrive,
            // instead of stale ones in the wrong slots.
            this.subIcons.clear();
            if (this.item.children != null) {
                ICON_EXECUTOR
                        .execute(new TileIconLoader(this, 0, true));
            }
        } else {
            // The cache is keyed by item.component; a hit skips the background load entirely.
            Drawable icon = DataStore.getInstance().iconCache.getIcon(this.item.component);
            this.badgeIcon = icon;
            if (icon == null) {
                ICON_EXECUTOR
                        .execute(new TileIconLoader(this, 1, true));
            } else invalidate();
        }
    }

    /**
     * Recomputes sizes and schedules a redraw.
     */
    public void setShowLabel(boolean showLabel) {
        updateBounds();
        invalidate();
    }


    /**
     * Draws child icon index with its slot's top-left at targetX, targetY. The index must be valid
     * for children and already present in subIcons, and null entries are skipped. Size and offset
     * come from scale and iconSize, which onDraw's layout branch sets just before.
     */
    public final void drawSubIcon(Canvas canvas, int index, float targetX, float targetY) {
        if (item.children.size() > index && index >= 0) {
            if (subIcons.size() <= index) {
                return;
            }
            paint.setColor(Color.parseColor("#80" + Launcher.instance.getThemeColor()));
            Drawable icon = (Drawable) subIcons.get(index);
            if (icon != null) {
                canvas.save();
                canvas.translate(targetX + (iconSize / 2), targetY + (iconSize / 2));
                ((Drawable) subIcons.get(index)).setBounds(0, 0, (int) (scale - iconSize), (int) (scale - iconSize));
                ((Drawable) subIcons.get(index)).draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Acts only while the launcher is in edit mode: resets scale to 1 and clears any running
     * animation, then shows the handles, which also enables handle taps in onTouch, and redraws.
     */
    public final void enterEditState() {
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            this.setScaleX(1.0F);
            this.setScaleY(1.0F);
            this.clearAnimation();
            this.handlesVisible = true;
            this.invalidate();
        }

    }
}
