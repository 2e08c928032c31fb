/*
 * Draws one app as a horizontal strip: an outlined icon square on the left and, to its right, the
 * app title cut short with an ellipsis. AppListAdapter sets the sizes, paints and rect on the
 * public fields before use. setConfiguredApp must store an app before the first draw, because
 * onDraw reads its component and title.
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
import tiles.BaseTileView;

public final class CompactTileView extends BaseTileView
{
  /**
   * Gap in pixels kept between the end of the title and the right edge of the tile.
   */
  public static final int PADDING = AppUtils.dpToPx(5.0F);
  public AppTile app;
  public int tileWidth, tileHeight, iconSize, margin;
  public RectF rect;
  public Paint paint;
  public TextPaint textPaint;
  public Drawable icon;

  public boolean pressed;
  public float touchX, touchY;

  public CompactTileView(Context context)
  {
    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    TextPaint textPaint = this.textPaint;
    Launcher l = Launcher.instance;
    l.getClass();
    // Also writes the default typeface into the shared Launcher instance on every draw.
    textPaint.setTypeface(l.typeface = Typeface.DEFAULT);
    textPaint.setTextSize((int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        (15 + Launcher.instance.fontSize),
        this.getResources().getDisplayMetrics()));

    RectF rect = this.rect;
    int margin = this.margin;
    int iconSize = this.iconSize;
    float left = margin / 2;
    float top = margin / 2;
    float right = margin / 2 + iconSize;
    float bottom = margin / 2 + iconSize;
    // The halving is integer division; with margin 41 and iconSize 125 the frame spans 20 to 145
    // on both axes.
    rect.set(left, top, right, bottom);
    drawFrame(canvas, paint, rect);
    // The icon is looked up from the cache by component on each draw; if none is found, only the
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
    // Restoring undoes the translate, so the title is placed in untranslated tile coordinates.
    canvas.restore();

    textPaint.setTextAlign(Paint.Align.LEFT);
    // The title gets the width left after the icon and margin: for tileWidth 800, iconSize 125 and
    // margin 41, that is 634 pixels minus PADDING.
    String position = TextUtils.ellipsize(app.title, textPaint, tileWidth - (iconSize + margin) - PADDING, TextUtils.TruncateAt.END).toString();
    float x = iconSize + margin;
    // Puts the baseline near the vertical middle of the icon square, at 62 + 20 + descent for the
    // sizes above.
    float y = iconSize / 2 + margin / 2 + textPaint.descent();
    canvas.drawText(position, x, y, textPaint);
  }

  public void setOnClickListener(ClickAction clickListener)
  {}

  public void setConfiguredApp(AppTile app)
  {
    this.app = app;
    // Reapplying the size and invalidating makes a recycled view redraw for its new app.
    getLayoutParams().width = tileWidth;
    getLayoutParams().height = tileHeight;
    invalidate();
  }
}
