/*
 * Draws one app as a grid tile: an outlined icon square with the title centered below it. It also
 * tests whether the last touch point falls on that square. TileAdapter fills in the sizes and
 * paints, and setConfiguredApp supplies the app that onDraw needs. findTouchedApp checks the
 * stored touchX and touchY against the same square that onDraw outlines.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.AppUtils;
import actions.ClickAction;
import app.utils.TaggedWrapper;
import tiles.BaseTileView;

public final class TileView extends BaseTileView
{
  public static final int PADDING = AppUtils.dpToPx(5.0F);
  /** The click object: the hidden-apps grid's ClickAction or the drawer's TaggedWrapper. */
  public Object clickListener;
  public AppTile app;
  public float touchX, touchY;
  public Paint paint;
  public TextPaint textPaint;
  public int tileWidth, tileHeight, offsetY, iconSize, margin;
  public boolean active;
  public RectF rect;
  public Drawable icon;

  public TileView(Context context)
  {
    super(context);
  }

  /**
   * Returns the tile's app if the last touch point lies on its icon square, otherwise null.
   */
  public static AppTile findTouchedApp(TileView tile)
  {
    // The bounds are strict, so points on the frame's edge miss: with margin 112, iconSize 138 and
    // offsetY 20, x must lie between 56 and 194 and y between 20 and 158.
    if (tile.touchX > tile.margin / 2 && tile.touchX < tile.margin / 2 + tile.iconSize && tile.touchY > tile.offsetY && tile.touchY < tile.offsetY + tile.iconSize)
    {
      return tile.app;
    }
    return null;
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    TextPaint textPaint = this.textPaint;
    Launcher l = Launcher.instance;
    l.getClass();
    // Writes the default typeface into the shared Launcher instance on each draw as well.
    textPaint.setTypeface(l.typeface = Typeface.DEFAULT);
    textPaint.setTextSize((int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        (11 + Launcher.instance.fontSize),
        this.getResources().getDisplayMetrics()));

    RectF rect = this.rect;
    int margin = this.margin;
    int iconSize = this.iconSize;
    // margin / 2 is integer division, done before the result becomes a float.
    float halfMargin = margin / 2;
    float left = halfMargin;
    float top = offsetY;
    float right = halfMargin + iconSize;
    float bottom = offsetY + iconSize;
    rect.set(left, top, right, bottom);
    drawFrame(canvas, paint, rect);
    // The icon is fetched from the cache by component on every draw; if none is found, only the
    // frame is drawn.
    Drawable icon = this.icon = DataStore.getInstance().iconCache.getIcon(this.app.component);
    canvas.save();
    if (icon != null)
    {
      float offset = iconPadding / 2;
      float left2 = left + offset;
      float top2 = top + offset;
      canvas.translate(left2, top2);
      icon.setBounds(0, 0, (int) (iconSize - iconPadding), (int) (iconSize - iconPadding));
      icon.draw(canvas);
    }
    // Restoring undoes the translate, so the title below is placed in plain tile coordinates.
    canvas.restore();

    // The title may use the full tile width less PADDING; it is drawn with the CENTER alignment
    // set by TileAdapter.
    String position = TextUtils.ellipsize(app.title, textPaint, tileWidth - PADDING, TextUtils.TruncateAt.END).toString();
    // x is the middle of the icon square, 56 + 69 = 125 for the sizes above, so the centered title
    // sits under the icon.
    float x = left + iconSize / 2;
    // The baseline sits below the frame bottom by nearly twice offsetY: 38 + 158 + descent for
    // those sizes.
    float y = top * 1.9f + bottom + textPaint.descent();
    canvas.drawText(position, x, y, textPaint);
  }

  public void setConfiguredApp(AppTile app)
  {
    this.app = app;
    // A recycled tile gets its size reapplied and is invalidated, so it redraws with the new app.
    getLayoutParams().width = tileWidth;
    getLayoutParams().height = tileHeight;
    invalidate();
  }

  public void setOnClickListener(ClickAction clickListener)
  {
    // This overload only stores the listener; it does not register it through View's own
    // setOnClickListener.
    this.clickListener = clickListener;
  }

  public void setOnClickListener(TaggedWrapper clickListener)
  {
    this.clickListener = clickListener;
  }
}
