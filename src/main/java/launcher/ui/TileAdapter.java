/*
 * Feeds a RecyclerView with one of three kinds of rows, fixed by the final viewType: 0 builds
 * tiles bound to AppTile items, 1 builds alphabetical index sections, and any other value builds
 * app list sections, the last two bound to HashMap items. onCreateViewHolder ignores the per-item
 * type and always builds the holder for viewType, so one adapter never mixes kinds. Each builder
 * creates its view, gives it white paints and pixel sizes derived from tileWidth, attaches touch
 * and click handlers, and wraps it in a holder. onBindViewHolder then casts each item to the type
 * its kind expects.
 */
package launcher.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.alphaindex.AlphaIndexView;
import app.alphaindex.AlphaIndexViewHolder;
import app.tiles.TileView;
import app.applist.AppListHolder;
import app.applist.AppListView;
import app.launcher.AppTile;
import app.recycler.AdapterBase;
import app.recycler.ViewHolderBase;
import app.ui.MenuController;
import app.utils.TaggedWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TileAdapter extends AdapterBase {
    /**
     * Captured when the adapter is created, so Launcher.instance must already be set; the
     * no-argument constructor also reads screenWidth from it.
     */
    public final Launcher launcher = Launcher.instance;
    /**
     * Fixed at construction; every switch in this class branches on it instead of on per-item view
     * types.
     */
    public final int viewType;
    /**
     * Full width available to a row; tiles take a quarter of it, while the other two kinds take
     * all of it.
     */
    public final int tileWidth;
    /**
     * Elements must be AppTile for viewType 0 and HashMap otherwise, since binding casts them to
     * those types.
     */
    public List items;

    public TileAdapter(int tileWidth, int viewType, List items) {
        super();

        this.viewType = viewType;
        this.items = items;
        this.tileWidth = tileWidth;
    }

    /**
     * Defaults to tile rows as wide as the screen, over a fresh empty list.
     */
    public TileAdapter() {
        super();
        this.viewType = 0;
        this.tileWidth = launcher.screenWidth;
        this.items = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        // Every branch returns the same count.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }


    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is not consulted.
        switch (viewType) {
            case 0:
                return buildTileView();
            case 1:
                return buildAppIndexView();
            default:
                return buildAppListMenu();
        }
    }


    public void setItems(List items) {
        // Tile mode copies into the current list, which therefore must be mutable. The other modes
        // keep the caller's list itself, so later changes to it appear on the next bind. Every
        // mode then rebinds all rows.
        switch (viewType) {
            case 0:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            case 1:
                this.items = items;
                notifyDataSetChanged();
                break;

            default:
                this.items = items;
                notifyDataSetChanged();
                break;
        }

    }
    @Override
    public void onBindViewHolder(ViewHolderBase holder, int index) {

        switch (viewType) {
            case 0: {
                AppTileHolder appTileHolder = (AppTileHolder) holder;
                // The holder's own adapter position is used rather than index. The range check
                // skips NO_POSITION (-1) and positions past the end, which leaves the view showing
                // its previous content.
                int adapterPosition = appTileHolder.getAdapterPosition();

                if (items != null && adapterPosition >= 0 && adapterPosition < items.size()) {
                    AppTile tile = (AppTile) items.get(adapterPosition);
                    appTileHolder.tileView.setConfiguredApp(tile);
                }

                break;
            }

            case 1: {
                AlphaIndexViewHolder indexHolder = (AlphaIndexViewHolder) holder;
                int adapterPosition = indexHolder.getAdapterPosition();

                if (items != null && adapterPosition >= 0 && adapterPosition < items.size()) {
                    HashMap groupedApps = (HashMap) items.get(adapterPosition);
                    indexHolder.sectionView.setApps(groupedApps);
                }
                break;
            }
            default: {
                AppListHolder appListHolder = (AppListHolder) holder;
                int adapterPosition = appListHolder.getAdapterPosition();

                if (items != null && adapterPosition >= 0 && adapterPosition < items.size()) {
                    HashMap groupedApps = (HashMap) items.get(adapterPosition);
                    appListHolder.appListView.setApps(groupedApps);
                }
                break;
            }
        }

    }

    private ViewHolderBase buildTileView() {
        // A tile is a quarter of the width, all with integer division. For 1080 that gives tile
        // 270, margin 121, icon 149, offsetY 22, and height 22 + 149 + 96 = 267.
        int tileSize = tileWidth / 4;
        TileView tileView = new TileView(launcher);
        tileView.setWillNotDraw(false);
        tileView.tileWidth = tileSize;

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tileView.paint = borderPaint;
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        tileView.rect = new RectF();

        TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tileView.textPaint = labelPaint;
        // Label size is 11 dp plus the launcher's fontSize, converted to pixels and truncated to
        // an int.
        labelPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11 + Launcher.instance.fontSize,
                tileView.getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        int iconSize = tileSize - (tileView.margin = tileSize * 45 / 100);
        tileView.iconSize = iconSize;
        tileView.tileHeight = (tileView.offsetY = iconSize * 15 / 100) + iconSize + iconSize * 65 / 100;
        // Multiplies whatever iconPadding value a new TileView starts with by the icon size.
        tileView.iconPadding = iconSize * tileView.iconPadding;

        tileView.setOnTouchListener(new GestureListener(launcher, tileView, 0));

        // Width is fixed to the tile size; height is left for the view to decide.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(tileSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        tileView.setLayoutParams(params);


        AppTileHolder viewHolder = new AppTileHolder(tileView);
        viewHolder.tileView = tileView;
        // The click handler wraps the holder with the value 24; the list builder uses 25.
        tileView.setOnClickListener(new TaggedWrapper(viewHolder, 24));

        return viewHolder;
    }

    private ViewHolderBase buildAppListMenu() {
        int tileSize = tileWidth;
        AppListView appListView = new AppListView(launcher);
        appListView.setWillNotDraw(false);
        appListView.viewWidth = tileSize;

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        appListView.borderPaint = borderPaint;
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);

        TextPaint headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        appListView.headerPaint = headerPaint;
        // Header and label sizes go through applyTextSize with 18 and 14, while the small text is
        // set directly to 10 dp in pixels.
        appListView.applyTextSize(headerPaint, 18);
        headerPaint.setColor(Color.WHITE);
        headerPaint.setTextAlign(Paint.Align.CENTER);

        TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        appListView.labelPaint = labelPaint;
        appListView.applyTextSize(labelPaint, 14);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        TextPaint smallPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        appListView.smallPaint = smallPaint;
        int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, appListView.getResources().getDisplayMetrics());
        smallPaint.setColor(Color.WHITE);
        smallPaint.setTextSize(smallTextSize);
        smallPaint.setTextAlign(Paint.Align.CENTER);

        appListView.itemRect = new RectF();
        // List rows span the full width. For 1080: horizontalPadding 108, contentWidth 972, icon
        // 972*16/100 = 155, iconGap 27, rowHeight 27*2 + 155 = 209, and textOffset 31.
        int iconSize = (appListView.contentWidth = tileSize - (appListView.horizontalPadding = tileSize * 10 / 100)) * 16 / 100;
        appListView.iconSize = iconSize;
        appListView.rowHeight = (appListView.iconGap = iconSize * 18 / 100) * 2 + iconSize;
        appListView.textOffset = iconSize * 20 / 100;
        appListView.iconPadding = iconSize * appListView.iconPadding;

        // Each kind passes its own view and a distinct number to GestureListener: 0 for tiles, 3
        // here, 2 for the index.
        appListView.setOnTouchListener(new GestureListener(launcher, appListView, 3));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(tileSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        appListView.setLayoutParams(params);


        AppListHolder viewHolder = new AppListHolder(appListView);
        viewHolder.appListView = appListView;
        appListView.setOnClickListener(new TaggedWrapper(viewHolder, 25));

        return viewHolder;
    }
    private ViewHolderBase buildAppIndexView() {
        int tileSize = tileWidth;
        AlphaIndexView sectionView = new AlphaIndexView(launcher);
        sectionView.setWillNotDraw(false);

        // The column count is read from the preferences once and kept on the launcher.
        Launcher activeLauncher = Launcher.instance;
        // -1 marks the count as not yet loaded; the preference then defaults to 4 columns when
        // unset.
        if (-1 == activeLauncher.allAppsColumnCount) {
            activeLauncher.allAppsColumnCount = activeLauncher.preferences.getInt(R.string.pref_key__all_apps_grid_col, 4);
        }
        // columns must be positive, because the cell width below divides by it.
        int columns = sectionView.columns = activeLauncher.allAppsColumnCount;
        sectionView.viewWidth = tileSize;

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectionView.paint = borderPaint;
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);

        TextPaint headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        sectionView.titlePaint = headerPaint;
        sectionView.setTextSizeDp(headerPaint, 18);
        headerPaint.setColor(Color.WHITE);
        // One alignment is shared by the title, label and count paints.
        Paint.Align align = Paint.Align.CENTER;
        headerPaint.setTextAlign(align);

        TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        sectionView.labelPaint = labelPaint;
        int labelTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0f, sectionView.getResources().getDisplayMetrics());
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(align);

        TextPaint smallPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        sectionView.countPaint = smallPaint;
        int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, sectionView.getResources().getDisplayMetrics());
        smallPaint.setColor(Color.WHITE);
        smallPaint.setTextSize(smallTextSize);
        smallPaint.setTextAlign(align);

        // For width 1080 and 4 columns: headerWidth 108, cellWidth (1080 - 108) / 4 = 243,
        // badgeOffset 85, icon 158, labelGap 28, and itemHeight 28 + 158 + 102 = 288.
        int cellWidth = (tileSize - (sectionView.headerWidth = tileSize * 10 / 100)) / columns;
        sectionView.itemWidth = cellWidth;
        int iconSize = cellWidth - (sectionView.badgeOffset = cellWidth * 35 / 100);
        sectionView.iconSize = iconSize;
        sectionView.itemHeight = (sectionView.labelGap = iconSize * 18 / 100) + iconSize + iconSize * 65 / 100;
        sectionView.iconPadding = iconSize * sectionView.iconPadding;

        sectionView.setOnTouchListener(new GestureListener(launcher, sectionView, 2));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(tileSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        sectionView.setLayoutParams(params);


        AlphaIndexViewHolder viewHolder = new AlphaIndexViewHolder(sectionView);
        viewHolder.sectionView = sectionView;
        // Unlike the other two kinds, clicks here go to a MenuController, with the value 27.
        sectionView.setOnClickListener(new MenuController(viewHolder, 27));

        return viewHolder;
    }

}
