/*
 * Creates the icon tiles of an app grid for a RecyclerView and binds each one to an AppTile from
 * the apps list. onCreateViewHolder derives every size of a TileView from the width passed in,
 * attaches the paints and a touch listener, and wraps the tile in a TileHolder. onBindViewHolder
 * hands the holder's app to the tile, which then resizes and redraws itself.
 */
package app.tiles;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;

import app.recycler.AdapterBase;
import app.recycler.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

import app.launcher.AppTile;
import app.groups.AppGroup;
import launcher.ui.GestureListener;

public final class TileAdapter extends AdapterBase
{
  public final List<AppTile> apps;
  public final Launcher launcher;
  public final String color;
  public final int width;
  public final AppGroup appGroup;

  public TileAdapter(ArrayList<AppTile> apps, int width, AppGroup appGroup, String color)
  {
    this.color = color;
    // Views are built with the Launcher instance as their context, not with the parent's context.
    this.launcher = Launcher.instance;
    this.apps = apps;
    this.width = width;
    this.appGroup = appGroup;
  }

  public ViewHolderBase onCreateViewHolder(final ViewGroup parent, int type)
  {
    int padding = width * 5 / 100;
    // Four tiles fit across width; with width 1000 each tile is 250 pixels wide.
    int tileWidth = width / 4;

    TileView tile = new TileView(launcher);
    tile.setWillNotDraw(false);
    tile.tileWidth = tileWidth;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    tile.paint = paint;
    paint.setStrokeWidth(2);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    tile.rect = new RectF();

    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    tile.textPaint = textPaint;
    textPaint.setTextSize((int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        (11 + Launcher.instance.fontSize),
        tile.getResources().getDisplayMetrics()));
    textPaint.setColor(Color.parseColor("#" + color));
    textPaint.setTextAlign(Paint.Align.CENTER);

    // For tileWidth 250: margin is 112, iconSize 138 and offsetY 20, so tileHeight is 20 + 138 +
    // 89 = 247. The last part leaves room for the title below the icon.
    int margin = tileWidth * 45 / 100;
    int iconSize = tileWidth - margin;
    int offsetY = iconSize * 15 / 100;
    tile.margin = margin;
    tile.iconSize = iconSize;
    tile.offsetY = offsetY;
    tile.tileHeight = offsetY + iconSize + iconSize * 65 / 100;
    // Scales the inherited iconPadding by the icon size; onDraw insets the icon by this amount
    // inside its frame.
    tile.iconPadding = iconSize * tile.iconPadding;

    tile.setOnTouchListener(new GestureListener(launcher, tile, 8));
    // Height starts as WRAP_CONTENT; setConfiguredApp replaces it with tileHeight when the tile is
    // bound.
    tile.setLayoutParams(new RelativeLayout.LayoutParams(tileWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));

    return new TileHolder(this, tile);
  }

  public void onBindViewHolder(ViewHolderBase holder, int i)
  {
    TileHolder tileHolder = (TileHolder) holder;
    int position = tileHolder.getPosition();

    List<AppTile> appList = apps;
    int size = (appList != null) ? appList.size() : 0;
    // Nothing is bound when the list is missing or the holder's position falls outside it.
    if (appList == null || position < 0 || position >= size)
    {
      return;
    }

    AppTile appTile = appList.get(position);
    tileHolder.tileView.setConfiguredApp(appTile);
  }

  public int getItemCount()
  {
    return apps.size();
  }
}
