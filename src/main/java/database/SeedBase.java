package database;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.torribex.wintileslauncher.Launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.drag.DesktopLongClickListener;
import app.ime.ActionClickListener;
import app.ime.CellView;
import app.ime.DragListener;
import app.ime.TileView;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.ui.ClickDispatcher;
import app.utils.TaggedWrapper;
import types.ItemTypes;

/**
 * A theme preset: the settings AppUtils.applySettings writes and the SQL that seeds the home
 * table (HomeSeedData, GridLayoutVariant). The getters' defaults are the values every preset
 * shares, as DragInfo.getExportTheme writes them. The statics are shared by the home grid: the
 * view factory for a stored item, the drag bitmap and the seed list of default apps.
 */
public abstract class SeedBase {

    /**
     * The bitmap of the tile being dragged, taken when the drag starts.
     */
    public static Bitmap dragBitmap;

    /**
     * The most app slots any preset fills: kinds 3 and 24 of HomeSeedData take 39.
     */
    public static final int SEED_COUNT = 40;

    public int getColumnCount() {
        return 4;
    }

    public String getThemeColor() {
        return "008080";
    }

    public int getWallpaperNumber() {
        return 24;
    }

    public int getIconShapeNumber() {
        return 1;
    }

    public boolean isAppNameVisible() {
        return false;
    }

    public float getIconShapeSize() {
        return 0.0F;
    }

    public float getIconPadding() {
        return 0.4F;
    }

    public String getAppListType() {
        return "GRID_TYPE";
    }

    public int getAllAppsIconShapeNumber() {
        return 12;
    }

    public int getAllAppsGridColumns() {
        return 4;
    }

    public float getAllAppsIconPadding() {
        return 0.3F;
    }

    public String getIconPackName() {
        return "com.torribex.wintileslauncher";
    }

    public String getWhiteIconColor() {
        return "FFFFFF";
    }

    /**
     * The INSERT statement that fills the home table; empty when the preset seeds nothing.
     */
    public String getHomeSql() {
        return "";
    }

    // Lifecycle hooks of the presets; nothing calls them.
    public void onStart() {
    }

    public void refresh() {
    }

    public void release() {
    }

    public void dispose() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onReset() {
    }

    public void onRelease() {
    }

    /**
     * The default apps the presets hand out, in order, to their app slots: every launchable app
     * but this one, sorted by title, as shortcuts (type 2). When the device has fewer apps than
     * slots, the list is filled up with plain coloured tiles (type 7), so every preset finds an
     * entry for each slot.
     */
    public static ArrayList<AppTile> loadAppTiles() {
        ArrayList<AppTile> apps = new ArrayList<>();
        Launcher launcher = Launcher.instance;
        PackageManager packageManager = launcher.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(launcherIntent, 0);
        for (ResolveInfo ri : activities) {
            if (ri.activityInfo.packageName.equals(launcher.getPackageName())) continue;
            AppTile app = new AppTile();
            app.type = 2;
            app.title = ri.activityInfo.loadLabel(packageManager).toString();
            app.setComponentName(ri.activityInfo.packageName + "/" + ri.activityInfo.name);
            apps.add(app);
        }
        Collections.sort(apps, (a, b) -> a.title.compareToIgnoreCase(b.title));
        while (apps.size() < SEED_COUNT) {
            AppTile tile = new AppTile();
            tile.type = 7;
            apps.add(tile);
        }
        return apps;
    }

    // The presets name the seed list in these ways too.
    public static ArrayList<AppTile> defaultItems() { return loadAppTiles(); }
    public static ArrayList<AppTile> defaultTiles() { return loadAppTiles(); }
    public static ArrayList<AppTile> defaultApps() { return loadAppTiles(); }
    public static ArrayList<AppTile> defaultAppTiles() { return loadAppTiles(); }
    public static ArrayList<AppTile> defaultShortcuts() { return loadAppTiles(); }
    public static ArrayList<AppTile> getSeeds() { return loadAppTiles(); }
    public static ArrayList<AppTile> newList() { return loadAppTiles(); }
    public static ArrayList<AppTile> loadItems() { return loadAppTiles(); }
    public static ArrayList<AppTile> loadApps() { return loadAppTiles(); }
    public static ArrayList<AppTile> loadSystemApps() { return loadAppTiles(); }
    public static ArrayList<AppTile> loadAppItems() { return loadAppTiles(); }

    /**
     * The view that shows a stored item in a grid: shortcuts and groups are app.ime.TileView,
     * widgets the tile of their widget code (item.order), fixed icons app.launcher.tile.TileView.
     * Returns null for an item no view draws. mode is the caller's panel code (1 on the desktop and
     * the icon settings page, 3 in a folder page); showLabel tells the tile whether its title is
     * shown.
     */
    public static CellView createItemView(Context context, ViewGroup parent, int mode, AppTile item, boolean showLabel) {
        if (ItemTypes.matches(item.type, 2) || ItemTypes.matches(item.type, 3)) {
            // The wrapper (kind 21) holds the tile; a tap launches the app (ActionClickListener
            // 0) or opens the folder (ClickDispatcher 3), and selects the tile in edit mode.
            TaggedWrapper wrapper = new TaggedWrapper(context, item, showLabel);
            TileView view = (TileView) wrapper.target;
            view.setShowLabel(showLabel);
            view.setOnClickListener(ItemTypes.matches(item.type, 3) ? new ClickDispatcher(wrapper, 3) : new ActionClickListener(0, wrapper, item));
            view.refreshCell();
            return bindItemView(view, parent, mode, item);
        }
        if (ItemTypes.matches(item.type, 6)) {
            return bindItemView(w4.WidgetFactory.createWidget(item.order, context, item, false, false), parent, mode, item);
        }
        if (ItemTypes.matches(item.type, 7)) {
            app.launcher.tile.TileView view = new app.launcher.tile.TileView(context);
            view.setItem(item);
            if (item.component != null) {
                view.icon = DataStore.getInstance().iconCache.getIcon(item.component);
            }
            view.setShowLabel(showLabel);
            return bindItemView(view, parent, mode, item);
        }
        return null;
    }

    /**
     * Every grid view carries its item as its tag (the grids read it back), and a long press on it
     * starts a drag that the grid it sits in (a DragListener) takes up.
     */
    public static CellView bindItemView(CellView view, ViewGroup parent, int mode, AppTile item) {
        if (view != null) {
            view.setTag(item);
            if (parent instanceof DragListener) {
                view.setOnLongClickListener(new DesktopLongClickListener(item, mode, (DragListener) parent));
            }
        }
        return view;
    }

    public static CellView createView(Context context, ViewGroup parent, int mode, AppTile item, boolean showLabel) {
        return createItemView(context, parent, mode, item, showLabel);
    }

    public static View createIconView(Context context, ViewGroup parent, int mode, AppTile item, boolean showLabel) {
        return createItemView(context, parent, mode, item, showLabel);
    }

    /**
     * A boolean theme attribute, or the default when the theme does not set it.
     */
    public static boolean getBooleanAttr(Context context, int attr, boolean defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    /**
     * Material CornerTreatment.getCornerPath, the role iconpack.ArcTransformation extends: the
     * plain corner adds nothing to the path.
     */
    public void applyTransform(float size, float interpolation, iconpack.PageView shapePath) {
    }
}
