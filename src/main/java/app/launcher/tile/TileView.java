/*
 * Draws one launcher tile on a canvas. For items of type 7 it fills the bounds with a colour taken
 * from the item's label and draws the icon inset by a padding derived from a preference. It then
 * draws the title below the bounds when names are shown and the tile is not in the dock.
 * updateBounds turns the item's spans into cell size and inner bounds. The item must be set before
 * updateBounds, setShowLabel or onDraw, since all three read it without a null check on the type
 * or span path.
 */
package app.launcher.tile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.activity.result.ArithmeticStringHelpers;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.ime.CellView;

import types.ItemTypes;

import app.launcher.AppTile;
import app.launcher.PanelType;
import app.launcher.PrefsHelper;

import app.tiles.Tile;

/**
 * Class for tile View for launcher
 */
public final class TileView extends CellView implements Tile {
    public Drawable icon;
    public Paint paint;
    public float iconPadding;
    public TextPaint textPaint;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw overwrites the launcher-wide typeface with the default one.
        textPaint.setTypeface(Launcher.instance.typeface = Typeface.DEFAULT);
        if (ItemTypes.matches(item.type, 7)) {
            float scale;
            float l = viewBounds.width();
            // -1 marks the factor as not yet loaded. It is read from preferences once, then cached
            // on the launcher. A missing key, or a value stored as another type
            // (ClassCastException), gives 0, so there is no padding. Because only -1 triggers a
            // reload, a cached 0 stays in place.
            if (-1.0f == Launcher.instance.iconPaddingFactor) {
                PrefsHelper prefs = Launcher.instance.preferences;
                scale = 0;
                String str = prefs.context.getString(R.string.pref_key__icon_padding);
                try {
                    scale = prefs.getPrefs(new SharedPreferences[]{prefs.prefs}).getFloat(str, scale);
                } catch (ClassCastException ignored) {
                }
                Launcher.instance.iconPaddingFactor = scale;
            }
            // The padding scales with tile width. For example, a width of 200 and a factor of 0.1
            // give 20, so the icon is drawn 10 px in from each edge.
            iconPadding = l * Launcher.instance.iconPaddingFactor;
            Paint paint = TileView.this.paint;
            ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), TileView.this.item.label, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(viewBounds, paint);
            canvas.save();
            Drawable drawable = icon;
            if (drawable != null) {
                // The translate lets the drawable use local bounds starting at 0,0 while it
                // appears centred, with half the padding on each side.
                canvas.translate(viewBounds.left + iconPadding / 2.0f, iconPadding / 2.0f + viewBounds.top);
                drawable.setBounds(0, 0, (int) (viewBounds.width() - iconPadding), (int) (viewBounds.height() - iconPadding));
                drawable.draw(canvas);
                canvas.restore();
            }
        }
        if (Launcher.instance.isAppNameVisible && item != null) {
            PanelType owner = item.owner;
            if (owner != null && !owner.equals(PanelType.Dock)) {
                // x is half the cell width because the paint is centre-aligned. The text sits one
                // descent below the bounds' bottom and is ellipsized to the view width minus 10.
                canvas.drawText(TextUtils.ellipsize(item.title, TileView.this.textPaint, TileView.this.getWidth() - 10, TextUtils.TruncateAt.END).toString(), cellWidth / 2, TileView.this.textPaint.descent() + (0 * 1.9f + viewBounds.bottom), TileView.this.textPaint);
            }
        }
    }

    public final void updateBounds() {
        // Both dimensions use itemWidth, so one span unit is square. With itemWidth 100, a 2x1
        // item and iconSpacing 20, the cell is 200x100 and the bounds are (10,10,190,90).
        int width = cellWidth = Launcher.instance.itemWidth * item.spanX;
        int height = cellHeight = Launcher.instance.itemWidth * item.spanY;
        float spacing = Launcher.instance.iconSpacing / 2;
        viewBounds.set(spacing, spacing, width - spacing, height - spacing);
    }

    public void setItem(AppTile item) {
        this.item = item;
    }

    /**
     * Only the title changes; the fill colour comes from label. The call does nothing while no
     * item is set.
     */
    public void setLabel(String label) {
        if (item != null) {
            item.title = label;
        }
    }

    public void setLabelVisible(boolean visible) {
        invalidate();
    }

    /**
     * Bounds are recomputed before redrawing, so an item must already be set.
     */
    public void setShowLabel(boolean showLabel) {
        updateBounds();
        invalidate();
    }

    public TileView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The label is drawn like the other tiles': white, centred, maxItemCount dp high.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Launcher.instance.maxItemCount, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
