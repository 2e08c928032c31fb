/*
 * Builds the rows of an app checklist for a RecyclerView. Each row pairs a CompactTileView, which
 * draws one app's icon and title, with a checkbox that mirrors the app's hidden flag.
 * onCreateViewHolder sizes every view as a share of the width passed in and hands the row to an
 * AppRowHolder, which finds the tile and the checkbox by child index. onBindViewHolder stores the
 * row's position and hidden flag as tags on the row view. The click handler in AppRowHolder reads
 * those tags back to flip the flag in the shared apps list.
 */
package app.tiles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.recycler.AdapterBase;
import app.recycler.ViewHolderBase;

import java.util.List;

import app.launcher.AppTile;
import launcher.ui.GestureListener;

public final class AppListAdapter extends AdapterBase {
    /**
     * Width in pixels; every row and tile size is a percentage of it.
     */
    public final int width;
    /**
     * Hex color digits without the leading '#'. They get a '#' prefix before Color.parseColor,
     * which throws IllegalArgumentException on text it cannot read.
     */
    public final String color;
    public final Context context;
    /**
     * Shared with AppRowHolder, which writes the hidden flag of these entries in place.
     */
    public final List<AppTile> apps;

    public AppListAdapter(Context context, List<AppTile> apps, int width, String color) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.color = color;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(final ViewGroup parent, int type) {
        Context context = this.context;
        LinearLayout row = new LinearLayout(context);
        // The row takes 96% of width and is shifted right by 2%, which centers it; with width 1000
        // the row is 960 by 200 pixels at x 20.
        row.setLayoutParams(new LinearLayout.LayoutParams(
                width * 96 / 100,
                width / 5));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setX(width * 2 / 100f);
        row.setBackgroundColor(Color.TRANSPARENT);

        // With width 1000 the tile is 800 by 166 pixels, leaving the rest of the row for the
        // checkbox.
        int tileWidth = width * 80 / 100;
        int tileHeight = width / 6;

        CompactTileView tile = new CompactTileView(context);
        tile.setWillNotDraw(false);
        tile.tileWidth = tileWidth;
        tile.tileHeight = tileHeight;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tile.paint = paint;
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

        tile.rect = new RectF();

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tile.textPaint = textPaint;
        // CompactTileView.onDraw resets this size to 15 + fontSize on every draw.
        textPaint.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (12 + Launcher.instance.fontSize),
                tile.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#" + color));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // For tileHeight 166 the margin is 41 and the icon square is 125 pixels.
        int margin = tile.margin = tileHeight * 25 / 100;
        int iconSize = tile.iconSize = tileHeight - margin;
        int offsetY = iconSize * 15 / 100;
        int textHeight = iconSize * 65 / 100;
        // Scales the iconPadding inherited from BaseTileView by the icon size; onDraw shrinks the
        // icon by this amount and centers it in its frame.
        tile.iconPadding = iconSize * tile.iconPadding;

        tile.setOnTouchListener(new GestureListener(context, tile, 9));
        tile.setLayoutParams(new RelativeLayout.LayoutParams(tileWidth, tileHeight));

        // The tile must be added before the checkbox, because AppRowHolder fetches them as child 0
        // and child 1.
        row.addView(tile);

        CheckBox checkBox = new CheckBox(context);
        RelativeLayout.LayoutParams cbParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cbParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkBox.setLayoutParams(cbParams);
        // The checkbox takes no focus and no clicks, so taps fall through to the row, whose
        // AppRowHolder listener toggles it.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + color)));
        row.addView(checkBox);

        return new AppRowHolder(this, row);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        final AppRowHolder rowHolder = (AppRowHolder) holder;
        // The position is read from the holder, not from the position argument.
        final int clickPos = rowHolder.getPosition();

        final List<AppTile> appList = apps;
        final int size = appList != null ? appList.size() : 0;
        // A missing list, or a position outside it, leaves the row showing whatever it was last
        // bound to.
        if (appList == null || clickPos < 0 || clickPos >= size) {
            return;
        }

        Integer clickPosition = clickPos;
        View view = rowHolder.itemView;
        // AppRowHolder.onClick reads this tag to find which app the tapped row shows.
        view.setTag(R.string.TAG_POSITION, clickPosition);

        // Both branches store the hidden flag under TAG_TRUE_FALSE; only the checkbox state
        // differs, and checked means hidden.
        if (appList.get(clickPos).hidden)
        {
            view.setTag(R.string.TAG_TRUE_FALSE, appList.get(clickPos).hidden);
            rowHolder.checkBox.setChecked(true);
        } else
        {
            view.setTag(R.string.TAG_TRUE_FALSE, appList.get(clickPos).hidden);
            rowHolder.checkBox.setChecked(false);
        }

        AppTile appTile = appList.get(clickPos);
        rowHolder.tile.setConfiguredApp(appTile);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
