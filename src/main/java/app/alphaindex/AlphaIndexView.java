/*
 * Draws one alphabet section of an app list as a grid: a header column on the left holds the
 * section letter, and the cells to its right show app icons with frames, notification badges and
 * shortened titles. setApps takes the app list and letter from a map, works out how many rows the
 * column count needs, and sizes the layout to fit. onDraw walks the same row-major grid, and
 * getTouchedItemIndex maps the stored touch point back to an index in it. Icons come from the
 * DataStore icon cache, and badge counts come from the shared notificationCounts map, which onDraw
 * writes back onto each AppTile.
 */
package app.alphaindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torribex.wintileslauncher.Launcher;

import app.graphics.ItemFactory;

import java.util.HashMap;
import java.util.List;

import tiles.BaseTileView;

import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.launcher.CoroutineUtilsKt;
import app.launcher.DataStore;

public final class AlphaIndexView extends BaseTileView {
    /**
     * Five dp converted to pixels once, when the class loads. Each title is shortened to fit
     * within the item width minus this amount.
     */
    public static final int PADDING = AppUtils.dpToPx(5.0f);
    public String alphabet;
    public int badgeOffset;
    public ItemClickListener clickListener;
    public int columns;
    public TextPaint countPaint;
    public int headerWidth;
    public Drawable icon;
    public int labelGap;
    public int iconSize;
    public int itemHeight;
    public int itemWidth;
    public TextPaint labelPaint;
    public Paint paint;
    public int rows;
    /**
     * Holds the AppTile entries for this section, set by setApps from SECTION_LIST and cast back
     * to AppTile in onDraw.
     */
    public List sections;
    public boolean selected;
    public TextPaint titlePaint;
    /**
     * These coordinates are read by getTouchedItemIndex and are compared in the view's own pixel
     * space.
     */
    public float touchX;
    public float touchY;
    public int viewWidth;

    // Returns the index of the item under the touch point, or -1 if there is none.
    public static int getTouchedItemIndex(AlphaIndexView view) {
        // Cells are counted row by row, left to right. A point on a cell edge matches no cell,
        // because the comparisons are strict. With headerWidth 0, itemWidth 100, itemHeight 120, 3
        // columns and 2 rows, a touch at (150, 130) falls in row 1, column 1 and returns 4.
        int index = 0;
        for (int top = 0; top < view.rows * view.itemHeight; top += view.itemHeight) {
            for (int left = view.headerWidth; left < view.columns * view.itemWidth; left += view.itemWidth) {
                if (view.touchX > left && view.touchX < left + view.itemWidth
                        && view.touchY > top && view.touchY < top + view.itemHeight) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    public final void setTextSizeDp(TextPaint textPaint, int i) {
        // Unit 1 is density-independent pixels, and the launcher's fontSize is added to the
        // requested size before converting. For example, 18 plus a fontSize of 2 on a density-3
        // screen gives 60 px.
        textPaint.setTextSize((int) TypedValue.applyDimension(1, i + Launcher.instance.fontSize, getResources().getDisplayMetrics()));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.titlePaint;
        Typeface typeface = Typeface.DEFAULT;
        // The default typeface is also written to the launcher's shared typeface field on every
        // draw, not only to the two paints.
        Launcher.instance.typeface = typeface;
        textPaint.setTypeface(typeface);
        setTextSizeDp(textPaint, 18);
        TextPaint textPaint2 = this.labelPaint;
        Launcher.instance.typeface = typeface;
        textPaint2.setTypeface(typeface);
        setTextSizeDp(textPaint2, 11);
        RectF rectF = this.bounds;
        int headerWidth = this.headerWidth;
        rectF.set(0.0f, 0.0f, headerWidth, getHeight());
        int iconSize = this.iconSize;
        int iconPadding = this.labelGap;
        // The baseline is placed so the text box is centred vertically on iconSize / 2 + labelGap,
        // the middle of the first icon row. The x position is half the header width.
        canvas.drawText(this.alphabet, headerWidth / 2, (textPaint.descent() - textPaint.ascent()) / 2.0f + (iconSize / 2 + iconPadding) - textPaint.descent(), textPaint);
        int index = 0;
        // Cells are filled in the same row-major order that getTouchedItemIndex counts. The inner
        // guard and the return after each row stop drawing once every section has been placed.
        for (int top = 0; top < this.rows * this.itemHeight; top += this.itemHeight) {
            for (int left = headerWidth; left < this.columns * this.itemWidth && index < this.sections.size(); left += this.itemWidth) {
                rectF.set(left, top, left + this.itemWidth, top + this.itemHeight);
                AppTile tile = (AppTile) this.sections.get(index);
                // The local iconPadding holds labelGap, while this.iconPadding is the inherited
                // field used to size the icon. The icon square is shifted right by half of
                // badgeOffset and down by labelGap inside its cell.
                int iconLeft = this.badgeOffset / 2 + left;
                float iconX = iconLeft;
                int iconTop = top + iconPadding;
                float iconY = iconTop;
                float iconBottom = iconTop + iconSize;
                rectF.set(iconX, iconY, iconLeft + iconSize, iconBottom);
                Paint paint = this.paint;
                drawFrame(canvas, paint, rectF);
                // The fetched icon is kept in the icon field, so after drawing it holds the last
                // cell's icon.
                this.icon = DataStore.getInstance().iconCache.getIcon(tile.component);
                // save and restore wrap the translate, so the next cell is drawn in untranslated
                // coordinates.
                canvas.save();
                if (this.icon != null) {
                    // The icon is inset by half the icon padding on each side and shrunk by the
                    // full padding, so it sits inside the square drawn around it.
                    float halfBorder = this.iconPadding / 2.0f;
                    canvas.translate(iconX + halfBorder, halfBorder + iconY);
                    int size = (int) (iconSize - this.iconPadding);
                    this.icon.setBounds(0, 0, size, size);
                    this.icon.draw(canvas);
                }
                canvas.restore();
                HashMap hashMap;
                // The badge count comes from notificationCounts by package name. A missing package
                // name, cache or entry resets it to 0, which hides the badge.
                if (tile.packageName != null && (hashMap = CoroutineUtilsKt.notificationCounts) != null && hashMap.get(tile.packageName) != null) {
                    tile.badgeCount = CoroutineUtilsKt.notificationCounts.get(tile.packageName);
                } else {
                    tile.badgeCount = 0;
                }
                if (tile.badgeCount > 0) {
                    // The badge colour string is built by ItemFactory.applyStyle with "#", then
                    // the launcher's notification colour is appended and the result parsed.
                    paint.setColor(Color.parseColor(ItemFactory.applyStyle(paint, Paint.Style.FILL, "#").append(Launcher.instance.getNotificationColor()).toString()));
                    float badgeInset = iconPadding / 4;
                    // The badge is a circle of radius labelGap centred near the icon's top-right
                    // corner, pulled in by labelGap / 4 with integer division. The count is drawn
                    // on it only when useNewLayout is set.
                    canvas.drawCircle(rectF.right - badgeInset, rectF.top + badgeInset, iconPadding, paint);
                    if (Launcher.instance.useNewLayout) {
                        String valueOf = String.valueOf(tile.badgeCount);
                        canvas.drawText(valueOf, rectF.right - badgeInset, textPaint2.descent() + (rectF.top + badgeInset), this.countPaint);
                    }
                }
                // The title is centred on the icon's x midpoint and drawn below the icon, offset
                // by 1.9 times labelGap plus the label paint's descent.
                canvas.drawText(TextUtils.ellipsize(tile.title, textPaint2, this.itemWidth - PADDING, TextUtils.TruncateAt.END).toString(), iconSize / 2 + iconLeft, textPaint2.descent() + (iconPadding * 1.9f + iconBottom), textPaint2);
                index++;
            }
            if (index >= this.sections.size()) {
                return;
            }
        }
    }

    public void setApps(HashMap<String, Object> hashMap) {
        // columns must be non-zero and the map must hold a SECTION_LIST list. Otherwise the
        // division below or size() fails.
        this.sections = (List) hashMap.get("SECTION_LIST");
        this.alphabet = (String) hashMap.get("SECTION_ALPHABET");
        // This rounds up: 7 sections in 3 columns give 3 rows, and 6 sections give 2.
        if (this.sections.size() % this.columns == 0) {
            this.rows = this.sections.size() / this.columns;
        } else {
            this.rows = (this.sections.size() / this.columns) + 1;
        }
        // Layout params must already be set on the view, because they are changed in place here
        // and not replaced.
        getLayoutParams().width = this.viewWidth;
        getLayoutParams().height = this.rows * this.itemHeight;
    }

    public void setOnClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public AlphaIndexView(Context context) {
        super(context);
    }
}
