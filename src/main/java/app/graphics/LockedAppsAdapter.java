/*
 * Builds each list row in code, with every size scaled from the given width, then binds a locked
 * app's tile and check state by position. Taps go to the whole row rather than the checkbox. The
 * holder's click handler edits the AppTile objects of the apps list in place and updates the
 * visible checkbox directly.
 */
package app.graphics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.torribex.wintileslauncher.Launcher;

import java.util.List;

import app.launcher.AppTile;
import app.launcher.CoroutineUtilsKt;
import app.recycler.AdapterBase;
import app.recycler.ViewHolderBase;
import app.tiles.CompactTileView;

/**
 * Rows of the locked apps list: the app (a CompactTileView) and a checkbox showing whether it is
 * locked. A tap anywhere on the row flips AppTile.pinned and marks the list as changed
 * (CoroutineUtilsKt.darkThemeEnabled), so LockScreen saves it when the page is left.
 */
public final class LockedAppsAdapter extends AdapterBase {
    /**
     * Base length for every size in the row: the row is 96% of it wide and a fifth of it tall.
     */
    public final Context context;
    public final List<AppTile> apps;
    public final int width;
    /**
     * Hex colour without the leading '#', which is added before parsing; it colours the label text
     * and tints the checkbox.
     */
    public final String color;

    public LockedAppsAdapter(Context context, List<AppTile> apps, int width, String color) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.color = color;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int type) {
        // The same row as the hidden-apps chooser (AppListAdapter).
        LinearLayout row = new LinearLayout(context);
        // With width 1000 the row is 960 by 200 and starts at x 20, leaving 2% on each side.
        row.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100, width / 5));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setX(width * 2 / 100f);

        // The tile is 80% of the width wide and a sixth of it tall. With width 1000 that is 800 by
        // 166, with margin 41 (166 * 25 / 100 truncated) and icon size 125.
        int tileWidth = width * 80 / 100;
        int tileHeight = width / 6;
        CompactTileView tile = new CompactTileView(context);
        tile.setWillNotDraw(false);
        tile.tileWidth = tileWidth;
        tile.tileHeight = tileHeight;
        tile.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tile.rect = new RectF();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Label size is 12dp plus the launcher's font size, converted to pixels for this display
        // and truncated to an int.
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12 + Launcher.instance.fontSize, context.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#" + color));
        tile.textPaint = textPaint;
        int margin = tile.margin = tileHeight * 25 / 100;
        int iconSize = tile.iconSize = tileHeight - margin;
        // Multiplies whatever iconPadding the new tile already holds by the icon size.
        tile.iconPadding = iconSize * tile.iconPadding;
        tile.setLayoutParams(new LinearLayout.LayoutParams(tileWidth, tileHeight));
        row.addView(tile);

        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Neither focusable nor clickable, so taps fall through to the row, whose RowHolder
        // listener does the toggling.
        checkBox.setFocusable(false);
        checkBox.setClickable(false);
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + color)));
        row.addView(checkBox);
        return new RowHolder(row, tile, checkBox);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        RowHolder row = (RowHolder) holder;
        AppTile app = apps.get(position);
        row.tile.setConfiguredApp(app);
        // The checkbox mirrors pinned on each bind, so a recycled row shows the state of the app
        // it now holds.
        row.checkBox.setChecked(app.pinned);
    }

    public final class RowHolder extends ViewHolderBase implements View.OnClickListener {
        public final CompactTileView tile;
        public final CheckBox checkBox;

        public RowHolder(View row, CompactTileView tile, CheckBox checkBox) {
            super(row);
            this.tile = tile;
            this.checkBox = checkBox;
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position can fall outside the list, for example when it is negative, and
            // such taps are ignored.
            int position = getAdapterPosition();
            if (position < 0 || position >= apps.size()) {
                return;
            }
            AppTile app = apps.get(position);
            app.pinned = !app.pinned;
            // Sets the checkbox here instead of notifying the adapter, so the row is not rebound.
            checkBox.setChecked(app.pinned);
            CoroutineUtilsKt.darkThemeEnabled = true;
        }
    }
}
