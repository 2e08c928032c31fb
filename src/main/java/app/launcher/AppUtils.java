/*
 * Static helpers for the launcher activity held in Launcher.instance: they start apps and system
 * settings screens, show overlay pages and snackbars, write desktop and folder tiles to the home
 * table, build icon and wallpaper bitmaps, and read device state such as battery, storage and
 * network. Overlay pages go through showOverlayView, which pushes a tag on Launcher.backStack, and
 * clearLauncherViews undoes that. Desktop saving runs from saveDesktopState to insertWidgetRows,
 * which puts the grid's row tuples into one INSERT for the home table; appendItemRow and
 * appendCustomRow write tuples in that column order. Theme changes run from applyTheme to
 * applySettings, which writes preferences, reseeds the home table and sets the wallpaper.
 */
package app.launcher;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.ui.ClickDispatcher;
import snackbar.CustomSnackbar;
import snackbar.SnackbarClickListener;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;
import snackbar.SnackbarTarget;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.db.LauncherDatabase;
import app.desktop.DesktopPager;
import iconpack.IconPackManager;
import app.ime.CellView;
import app.ime.DragInfo;
import app.ime.TileGridLayout;
import database.SeedBase;
import app.settings.SettingsFragment;
import app.dialog.ListHost;
import app.graphics.ItemFactory;
import app.graphics.LockedAppsView;
import app.weather.ui.WeatherFragment;
import app.util.FontHolder;
import types.ItemTypes;
import com.torribex.wintileslauncher.notificationcount.NLService;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Abstract so it is never instantiated; every member here is static.
 */
public abstract class AppUtils {
    /**
     * instance and fontHolder refer to one shared FontHolder, created when the class loads, so
     * either name reaches the same object.
     */
    public static final FontHolder instance = new FontHolder();
    public static final FontHolder fontHolder = instance;

    /**
     * Launches an app tile, checking whether it should be locked first.
     */
    public static void launchIfUnlocked(AppTile item) {
        // The app counts as locked only when the hidden set is non-null, non-empty and contains
        // the tile's component; a null set locks nothing.
        HashSet hiddenApps = Launcher.instance.hiddenApps;
        boolean isLocked = (hiddenApps != null) && (hiddenApps.size() > 0) && Launcher.instance.hiddenApps.contains(item.component);
        if (isLocked) {
            String PIN_INTENT = "launch";
            String LOCKED_SCREEN_VIEW = "LOCKED_SCREEN_VIEW";
            // A locked app is not started here; the locked-apps view, created with the "launch"
            // mode string, is shown as an overlay tagged LOCKED_SCREEN_VIEW.
            showOverlayView(new LockedAppsView().createView(item, PIN_INTENT), LOCKED_SCREEN_VIEW);
            return;
        }
        startAppActivity(item);
    }

    /**
     * Actually starts the activity for a given app tile, then records it in the database.
     */
    public static void startAppActivity(AppTile item) {
        // Attempt explicit intent
        try {
            // First attempt is an explicit MAIN/LAUNCHER intent for the tile's package and class,
            // which throws if that activity can't be started.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setComponent(new ComponentName(item.packageName, item.className));
            // The launcher itself starts each app in
            // its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
        } catch (Exception e) {
            // Fallback to launch intent
            try {
                // Fallback is the package's default launch entry. If the package has none,
                // getLaunchIntentForPackage returns null, setFlags throws, and the catch returns
                // without touching any launcher state.
                Intent launchIntent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(item.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Launcher.instance.startActivity(launchIntent);
            } catch (Exception ignored) {
                return; // app can't be launched
            }
        }
        // App was successfully launched, remove any temp view and update state
        Launcher.instance.removeTempView();
        Launcher.instance.folderView.close();
        // A successful launch also sets the can-show-ads preference to true.
        DataStore.getInstance().settings.setBoolean(R.string.pref_key__can_show_ads, true);

        LauncherDatabase db = Launcher.dataStore;
        // The tile goes to addRecentApp when the set from loadHiddenApps is null or lacks its
        // component; when the set already holds it, nothing is recorded.
        HashSet recentApps = db.loadHiddenApps();
        if (recentApps == null) {
            db.addRecentApp(item);
        } else if (!recentApps.contains(item.component)) {
            db.addRecentApp(item);
        }
    }

    /**
     * Returns an appropriate Drawable or BitmapDrawable icon for the provided AppTile.
     * If "asPaletteIcon" is true, uses createPaletteIcon logic.
     */
    public static Drawable getAppIcon(Context context, AppTile item, boolean asPaletteIcon) {
        Drawable icon;
        // Any exception in this block, for example resolveActivity returning null and the next
        // dereference failing, ends in the platform's default app icon.
        try {
            // 1) Try to get icon from icon pack
            icon = IconPackManager.getIconForComponent(context, item);

            // 2) If none, fall back to default app icon
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(item.packageName, item.className);

            // Icon-pack icons are returned as they are; only icons loaded from the package manager
            // can be wrapped as a palette icon.
            if (icon == null) {
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
                icon = resolveInfo.activityInfo.loadIcon(context.getPackageManager());
                if (asPaletteIcon) {
                    // createPaletteIcon draws the icon onto a 192x192 rounded square filled with
                    // the colour of its most populated swatch.
                    Bitmap paletteBitmap = createPaletteIcon(icon);
                    return new BitmapDrawable(context.getResources(), paletteBitmap);
                }
            }
        } catch (Exception e) {
            // fallback system icon
            icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return icon;
    }

    /* ---------------------------------------------------
            VARIOUS "OPEN..." OR "ADD..." METHODS
       --------------------------------------------------- */

    public static void openAirplaneSettings() {
        try {
            Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Like the other settings openers, it checks resolveActivity first, so a device
            // without that screen does nothing instead of throwing ActivityNotFoundException;
            // other exceptions are swallowed.
            if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                Launcher.instance.startActivity(intent);
            }
        } catch (Exception ignored) {}
    }

    public static void openAppDetails(Launcher launcher, AppTile app) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI opens the detail page for this one app. Only
            // ActivityNotFoundException switches to the full app list; any other exception reaches
            // the caller.
            intent.setData(Uri.parse("package:" + app.packageName));
            launcher.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            launcher.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        }
    }

    public static void openPowerUsage(Context context) {
        // Openers guarded by getInEditMode do nothing while the home screen is in edit mode, so
        // tapping a tile there never leaves the launcher.
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
            Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }
    }

    public static void openBluetoothSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.BLUETOOTH_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                Launcher.instance.startActivity(intent);
            }
        } catch (Exception ignored) {}
    }

    public static void addCalendarApps() {
        // This approach tries to find known calendar packages, then calls launch
        boolean isInEditMode = Launcher.instance.getLauncherBaseView().getInEditMode();
        // Nothing is probed or opened in edit mode.
        if (isInEditMode) return;

        // LinkedHashMap keeps insertion order, so packages are tried in the order listed; the map
        // values are never read.
        LinkedHashMap<String, String> calendarPackages = new LinkedHashMap<>();
        calendarPackages.put("com.google.android.calendar", "Calendar");
        calendarPackages.put("com.android.calendar", "Calendar");
        calendarPackages.put("com.samsung.android.calendar", "Calendar");
        calendarPackages.put("com.bbk.calendar", "Calendar");
        calendarPackages.put("com.xiaomi.calendar", "Calendar");

        try {
            PackageManager pm = Launcher.instance.getPackageManager();
            for (Map.Entry<String, String> entry : calendarPackages.entrySet()) {
                String pkg = entry.getKey();
                try {
                    // getPackageInfo throws NameNotFoundException for a package that isn't
                    // installed, and the loop moves on to the next name.
                    pm.getPackageInfo(pkg, 0);
                    // Found
                    AppTile tile = new AppTile();
                    tile.packageName = pkg;
                    tile.hidden = false;
                    launchIfUnlocked(tile);
                    // Only the first calendar found is opened.
                    return;
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
        } catch (Exception ignored) {}
    }

    public static void openAlarms(Context context) {
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
            // Nothing happens when no installed app handles the show-alarms action.
            Intent alarms = new Intent("android.intent.action.SHOW_ALARMS");
            alarms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(alarms, 0) != null) {
                context.startActivity(alarms);
            }
        }
    }

    public static void openGoogleSearch() {
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
            try {
                String GOOGLE_SEARCH_PACKAGE = "com.google.android.googlequicksearchbox";
                PackageManager pm = Launcher.instance.getPackageManager();
                // getLaunchIntentForPackage returns null when the search app is not installed,
                // which selects the browser fallback with a plain web URL.
                Intent intent = pm.getLaunchIntentForPackage(GOOGLE_SEARCH_PACKAGE);
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Launcher.instance.startActivity(intent);
                } else {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com"));
                    Launcher.instance.startActivity(browserIntent);
                }
            } catch (Exception e) {
                // The browser fallback runs when no launch intent exists, as above, and here when
                // starting one throws.
                try {
                    // fallback to browser
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com"));
                    Launcher.instance.startActivity(browserIntent);
                } catch (Exception ignored) {}
            }
        }
    }

    public static void openStorageSettings(Context context) {
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
            try {
                // Unlike the other openers, a missing storage screen only does nothing; an
                // exception while resolving or starting falls back to the general settings screen,
                // started through the launcher activity without NEW_TASK.
                Intent intent = new Intent();
                intent.setAction("android.settings.INTERNAL_STORAGE_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                Intent intent = new Intent("android.settings.SETTINGS");
                Launcher.instance.startActivity(intent);
            }
        }
    }

    public static void openNetworkOperatorSettings() {
        try {
            Intent intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                Launcher.instance.startActivity(intent);
            }
        } catch (Exception ignored) {}
    }

    public static void addSettingsWidget() {
        String ENCRYPTED_ = "cry30rx/6zzzd0PYXPHy8dqaYmv3z6ky+s3ZhmFGjs00hV0bwjuO5Xo5c5qvjnUqmnNwSMch3WcR3CBqJiPSvfdIe6E1a5Ahr+/O0oFQpybPc7VYDnn8R0qtlz2uuiZJKeiyxurFcS8fW93Bv2goFIhaswz08A7rzcnNCm4v32E=";
        // The settings overlay opens only when the launcher's package name equals the string
        // CoroutineUtilsKt.decrypt returns for this constant; on a mismatch the method returns
        // without showing anything.
        boolean matches = Launcher.instance.packageName.equals(CoroutineUtilsKt.decrypt(ENCRYPTED_));
        if (!matches) return; // only allow if matches
        SettingsFragment settingsFragment = new SettingsFragment();
        // The built settings view is cast to ViewGroup and shown as the SETTING overlay.
        showOverlayView((ViewGroup) settingsFragment.buildSettingsView(), "SETTING");
    }

    public static void addWeatherWidget() {
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
            // Shown as the WEATHER overlay, except while in edit mode.
            showOverlayView((ViewGroup) new WeatherFragment().createView(), "WEATHER");
        }
    }

    public static void openWifiSettings() {
        try {
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                Launcher.instance.startActivity(intent);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Clears current launcher overlays and resets UI states.
     */
    public static void clearLauncherViews() {
        // Undoes showOverlayView: every back-stack tag is dropped, the overlay's children removed
        // and both holders hidden. INVISIBLE keeps their layout space, unlike GONE.
        AbstractCollection backStack = Launcher.backStack;
        if (backStack != null) {
            backStack.clear();
        }
        Launcher.instance.fragmentHolder.removeAllViews();
        Launcher.instance.fragmentHolderBase.setVisibility(View.INVISIBLE);
        Launcher.instance.fragmentHolder.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes an icon (AppTile) from the desktop or the group folder, plus updates DB, tiles, etc.
     */
    public static void removeShortcut(AppTile item) {
        // Group-owned tiles are taken out of the open folder view, desktop-owned tiles out of the
        // desktop grid; tiles with any other owner are left as they are.
        if (item.owner.equals(PanelType.Group)) {
            // Means we're inside a group or folder
            if (Launcher.instance.folderView.getItem().children != null) {
                // With two children, removing one would leave a folder of one, so the folder is
                // dissolved and the remaining child becomes a standalone desktop tile in the
                // folder's cell.
                if (Launcher.instance.folderView.getItem().children.size() == 2) {
                    // two children => single leftover
                    Launcher.instance.folderView.getItem().children.remove(item);

                    DesktopPager pager = Launcher.instance.folderView.getDesktop();
                    View view = pager.getCurrentPageView().findViewAtCell(item.x, item.y);
                    Launcher.instance.folderView.getDesktop().animateOutView(view, item);

                    // Create a new standalone item from the leftover item
                    AppTile newItem = AppTile.create(
                            Launcher.instance.folderView.getItem().children.get(0).component,
                            Launcher.instance.folderView.getItem().children.get(0).title,
                            Launcher.instance.folderView.getItem().children.get(0).label
                    );
                    // Inherit item coordinates
                    newItem.x = Launcher.instance.folderView.getItem().x;
                    newItem.y = Launcher.instance.folderView.getItem().y;
                    newItem.spanX = Launcher.instance.folderView.getItem().spanX;
                    newItem.spanY = Launcher.instance.folderView.getItem().spanY;
                    // The folder's label replaces the child's label copied by create, so the new
                    // tile keeps the folder's name.
                    newItem.label = Launcher.instance.folderView.getItem().label;

                    // Then remove leftover
                    AppTile oldChild = Launcher.instance.folderView.getItem().children.get(0);
                    Launcher.instance.folderView.getItem().children.clear();

                    // Animate out of the group as well
                    view = pager.getCurrentPageView().findViewAtCell(oldChild.x, oldChild.y);
                    Launcher.instance.folderView.getDesktop().animateOutView(view, oldChild);

                    // Remove group item from DB
                    Launcher.dataStore.deleteItem(Launcher.instance.folderView.getItem(), true);

                    // The folder's own view is removed from the desktop grid and the folder closed
                    // before the replacement tile is saved and added.
                    Launcher.instance.folderView.getItemViewGrp().clearAnimation();
                    Launcher.instance.desktopGrid.removeView(Launcher.instance.folderView.getItemViewGrp());
                    Launcher.instance.folderView.close();

                    // Then we create a new single app in DB
                    Launcher.dataStore.saveItem(newItem, PanelType.Desktop);
                    // The new tile is added at index 0 of the grid, then saveDesktopState writes
                    // the home rows again from the grid.
                    Launcher.instance.desktopGrid.addItemView(0, newItem);
                    saveDesktopState();
                    Launcher.instance.desktopGrid.setActiveItem(null);
                } else {
                    // Just remove the item from children
                    Launcher.instance.folderView.getItem().children.remove(item);
                    DesktopPager pager = Launcher.instance.folderView.getDesktop();
                    View view = pager.getCurrentPageView().findViewAtCell(item.x, item.y);
                    pager.animateOutView(view, item);
                }
            }
        }
        else if (item.owner.equals(PanelType.Desktop)) {
            // Means we're on the main desktop
            DragInfo dragInfo = Launcher.instance.desktopGrid;
            // The view is found by the tile's cell, so x and y must match where it sits on the
            // desktop grid.
            View v = dragInfo.findViewAtCell(item.x, item.y);
            dragInfo.removeItemAnimated(v, item);
        }
    }

    /**
     * Shows a view on top of the launcher in an overlay container.
     */
    public static void showOverlayView(ViewGroup view, String tag) {
        // Colors are parsed as "#" plus a hex string, so ThemeColors.backgroundColor must be 6 or
        // 8 hex digits or parseColor throws.
        Launcher.instance.fragmentHolderBase.setVisibility(View.VISIBLE);
        Launcher.instance.fragmentHolderBase.setBackgroundColor(Color.parseColor("#" + ThemeColors.backgroundColor));

        Launcher.instance.fragmentHolder.setVisibility(View.VISIBLE);
        // Removing all children first means only one overlay view shows at a time, while each call
        // still pushes its tag.
        Launcher.instance.fragmentHolder.removeAllViews();
        Launcher.instance.fragmentHolder.bringToFront();
        Launcher.instance.fragmentHolder.addView(view);

        // Repeated tags are pushed again; clearLauncherViews is what empties the stack.
        Launcher.backStack.push(tag);
        // Every overlay show also requests a banner ad and reapplies the launcher theme.
        Launcher.instance.loadBannerAd();
        Launcher.applyTheme();
    }

    /**
     * Saves out the folder items back to the DB.
     */
    public static void saveFolderItems(DesktopPager desktopPager) {
        StringBuilder sb = new StringBuilder();
        // The child list is cleared and rebuilt from the views the folder's pager holds, so the
        // grid decides both the list and the stored row.
        Launcher.instance.folderView.getItem().children.clear();

        // Pages are scanned in order and each page row by row, top to bottom and left to right; in
        // a 2x2 page with tiles at (1,0) and (0,1), the (1,0) tile is stored first.
        for (TileGridLayout pageView : desktopPager.getPageViewList()) {
            for (int y = 0; y < pageView.getCellSpanV(); y++) {
                for (int x = 0; x < pageView.getCellSpanH(); x++) {
                    // Only occupied cells are looked up, and an occupied cell with no view found
                    // is skipped.
                    if (pageView.hasOccupiedCells(x, y, 1, 1)) {
                        CellView view = (CellView) pageView.findViewAtCell(x, y);
                        if (view != null) {
                            sb.append(view.getItem().uniqueId).append("#");
                            Launcher.instance.folderView.getItem().children.add(view.getItem());
                        }
                    }
                }
            }
        }
        LauncherDatabase db = Launcher.dataStore;
        AppTile folder = Launcher.instance.folderView.getItem();
        // The row keeps its "spanX#spanY#" prefix, as the home loader reads it, before the ids.
        String data = folder.spanX + "#" + folder.spanY + "#" + sb;
        String folderId = folder.uniqueId;
        // Example: spans 2 and 2 with children a and b store data 2#2#a#b#. The values are bound
        // as parameters, so ids and spans need no quoting here.
        db.database.execSQL("update home set data = ? where id = ?;", new Object[]{data, folderId});
        Log.d("INSIDE_FOLDER_UPDATE:", sb.toString());
    }

    /**
     * Re-saves all desktop rows to the DB.
     */
    public static void saveDesktopState() {
        // The home rows are written first, then the desktop cache is cleared and widgets collected
        // from it, and isSwitching is reset last.
        insertWidgetRows(Launcher.instance.desktopGrid);
        Launcher.instance.clearDesktopCache().collectWidgets();
        Launcher.instance.isSwitching = false;
    }

    /**
     * For all the items on the desktop (DragInfo), build an insert statement & replace in DB.
     * If the result is empty => delete from home.
     */
    public static void insertWidgetRows(DragInfo dragInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state,bg_color) VALUES");
        String str = dragInfo.getAllViewsOnWidgetDragViewInsSt();
        // The three checks come down to null or empty; an empty desktop deletes every home row
        // instead of running an INSERT with no values.
        if (str == null || str.equals("") || str.isEmpty()) {
            Launcher.dataStore.replaceAllItems("delete from home");
        } else {
            sb.append(str);
            sb.append(";");
            Log.d("WIDGET_TABLE_COM:", sb.toString());
            // The statement goes to replaceAllItems with a trailing semicolon; appendItemRow and
            // appendCustomRow write their tuples in this column order.
            Launcher.dataStore.replaceAllItems(sb.toString());
        }
    }

    /* ---------------------------------------------------
                   UI STYLING UTILS
       --------------------------------------------------- */
    public static void styleTextView(TextView view, int baseSizeSp, int fontSizeOffset, String labelColor, Typeface typeFace, int typeFaceStyle) {
        // A null view is ignored. The size is base plus offset in sp, so 14 and 2 give 16sp, and
        // labelColor is six or eight hex digits without the #. Text stays on one line, cut with an
        // ellipsis at the end.
        if (view != null) {
            // Basic styling
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSizeSp + fontSizeOffset);
            view.setTextColor(Color.parseColor("#" + labelColor));
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);

            // Without a typeface the style argument is not used and the default face is set.
            if (typeFace != null) {
                view.setTypeface(typeFace, typeFaceStyle);
            } else {
                view.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public static void setCircleBackground(RelativeLayout layout, String color, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // An oval filled with the given colour and a black stroke strokeWidth pixels wide.
        shape.setColor(Color.parseColor("#" + color));
        shape.setStroke(strokeWidth, Color.parseColor("#000000"));
        layout.setBackground(shape);
    }

    public static void setTextBorder(TextView view, String borderColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Alpha 00 makes the fill fully transparent, so only the coloured oval outline shows.
        shape.setColor(Color.parseColor("#00888888"));
        shape.setStroke(strokeWidth, Color.parseColor("#" + borderColor));
        view.setBackground(shape);
    }

    public static void setRoundedBorder(View view, String borderColor, int strokeWidth, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Transparent fill, so only the rounded outline in borderColor is drawn.
        shape.setColor(Color.parseColor("#00000000"));
        shape.setStroke(strokeWidth, Color.parseColor("#" + borderColor));
        // cornerRadius is in pixels and applies to all four corners.
        shape.setCornerRadius(cornerRadius);
        view.setBackground(shape);
    }

    public static void setRoundedBackground(ViewGroup viewGroup, String color, String borderColor, int strokeWidth, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + color));
        shape.setStroke(strokeWidth, Color.parseColor("#" + borderColor));
        shape.setCornerRadius(cornerRadius);
        viewGroup.setBackground(shape);
    }

    /**
     * Applies a theme preset and clears the icon cache.
     */
    public static void applyTheme(int themeNumber, LauncherPrefs preferences) {
        // The theme-changed flag is set before the preset is applied, and the icon cache is
        // cleared after it, so icons are redrawn with the new settings. ThemeDialog reads the
        // flag as debugEnabled: after a theme is applied, Back from it returns home.
        CoroutineUtilsKt.debugEnabled = true;
        // The theme number is stored before ListHost.createTheme builds the preset that
        // applySettings writes out.
        preferences.setInt(R.string.pref_key__theme_number, themeNumber);
        applySettings(ListHost.createTheme(themeNumber));
        DataStore.getInstance().iconCache.icons.clear();
    }

    /**
     * Clears the system UI flags on the launcher window.
     */
    public static void hideSystemUi() {
        View decorView = Launcher.instance.getWindow().getDecorView();
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every earlier flag; with decor fitting
        // turned off, content lays out behind the status and navigation bars.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(Launcher.instance.getWindow(), false);
    }

    /**
     * Deep-clone a boolean 2D array.
     */
    public static boolean[][] cloneBooleanMatrix(boolean[][] matrix) {
        int length = matrix.length;
        // Every row is sized from row 0, so the matrix must be rectangular: a longer later row
        // makes arraycopy throw, and an empty outer array throws on matrix[0].
        boolean[][] copy = (boolean[][]) Array.newInstance(Boolean.TYPE, new int[]{length, matrix[0].length});
        for (int i = 0; i < length; i++) {
            boolean[] row = matrix[i];
            // Copying row by row gives new inner arrays, so changes to the copy never reach the
            // source.
            System.arraycopy(row, 0, copy[i], 0, row.length);
        }
        return copy;
    }

    /**
     * Shows a colored snackbar with a "dismiss" button.
     */
    public static void showSnackbar(Launcher context, View customLayout, String message, String hexColorNoAlpha) {
        // Find a suitable parent
        ViewGroup anchorView = null;
        View temp = customLayout;
        // Walks up from customLayout. A CoordinatorLayout or the android.R.id.content frame ends
        // the search; any other FrameLayout is remembered and replaced by higher ones, so without
        // such a stop the outermost FrameLayout is used.
        do {
            if (temp instanceof CoordinatorLayout) {
                anchorView = (ViewGroup) temp;
                break;
            }
            if (temp instanceof FrameLayout) {
                if (temp.getId() == android.R.id.content) {
                    anchorView = (ViewGroup) temp;
                    break;
                }
                anchorView = (ViewGroup) temp;
            }
            if (temp != null) {
                ViewParent parent = temp.getParent();
                temp = (parent instanceof View) ? (View) parent : null;
            }
        } while (temp != null);

        // Throws when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout,
        // which includes a null customLayout.
        if (anchorView == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // Inflate custom snackbar layout
        Context ctx = anchorView.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);

        // The mtrl layout is used only when both attributes resolve; if either is missing,
        // getResourceId returns the -1 default and the design layout is inflated. The TypedArray
        // is recycled right after reading.
        TypedArray attributes = ctx.obtainStyledAttributes(CustomSnackbar.SNACKBAR_ATTRS);
        int backgroundOverlayColorAlpha = attributes.getResourceId(0, -1);
        int actionTextColorAlpha = attributes.getResourceId(1, -1);
        attributes.recycle();

        boolean hasCustomSnackbarStyles = backgroundOverlayColorAlpha != -1 && actionTextColorAlpha != -1;

        @LayoutRes
        int layoutId = hasCustomSnackbarStyles
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include;

        SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(layoutId, anchorView, false);

        final CustomSnackbar snackbar = new CustomSnackbar(ctx, anchorView, content, content);

        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(message);

        // Duration 0 is only the requested value; the block below adjusts it for accessibility
        // before the manager schedules it.
        snackbar.setDuration(0);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.WHITE);
        // BF is an alpha of 191 out of 255, about 75% opaque, so hexColorNoAlpha must be exactly
        // six hex digits.
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF" + hexColorNoAlpha));

        String dismiss = context.getResources().getString(R.string.dismiss);
        ClickDispatcher clickListener = new ClickDispatcher(snackbar, 17);
        Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();

        // A non-empty dismiss label shows and wires the action button and marks the snackbar as
        // having a control; an empty label hides and unwires the button.
        if (!TextUtils.isEmpty(dismiss)) {
            snackbar.touchExplorationEnabled = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(dismiss);
            actionView.setOnClickListener(new SnackbarClickListener(snackbar, clickListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.touchExplorationEnabled = false;
        }

        // Show
        SnackbarManager manager = SnackbarManager.getInstance();
        int requestedDuration = snackbar.getDuration();
        int duration = -2;
        // A duration of -2 passes through unchanged; any other value is recalculated.
        if (requestedDuration != -2) {
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            // From Android 10 the accessibility manager recommends a timeout from the requested
            // one, counting controls only when the action button is shown, so the user's
            // accessibility timing setting can lengthen it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(
                        requestedDuration,
                        (snackbar.touchExplorationEnabled
                                ? AccessibilityManager.FLAG_CONTENT_CONTROLS
                                : 0)
                                | AccessibilityManager.FLAG_CONTENT_ICONS
                                | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else {
                // Before Android 10 a snackbar with an action becomes -2 when touch exploration is
                // on, so a screen-reader user can reach the button; otherwise the requested 0
                // stays.
                duration =
                        snackbar.touchExplorationEnabled
                                && accessibilityManager.isTouchExplorationEnabled()
                                ? -2
                                : requestedDuration;
            }
        }

        final SnackbarTarget wrapper = snackbar.callback;
        // Every record change below happens under the manager's lock.
        synchronized (manager.lock) {
            // If this snackbar is already current, its duration is updated and its pending timeout
            // message removed and scheduled again.
            if (manager.isCurrent(wrapper)) {
                SnackbarRecord current = manager.currentRecord;
                current.durationMs = duration;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeout(manager.currentRecord);
            } else {
                SnackbarRecord next = manager.nextRecord;
                // Otherwise it becomes the next record, reusing an existing next record that
                // already wraps the same target.
                if (next != null
                        && wrapper != null
                        && next.contentRef.get() == wrapper) {
                    manager.nextRecord.durationMs = duration;
                } else {
                    manager.nextRecord = new SnackbarRecord(duration, wrapper);
                }
                SnackbarRecord currentRecord = manager.currentRecord;
                // With no current record, or when handleTimeout with code 4 returns false for the
                // current one, the current slot is cleared and showNext shows the queued record;
                // otherwise it waits.
                if (currentRecord == null
                        || !manager.handleTimeout(currentRecord, 4)) {
                    manager.currentRecord = null;
                    manager.showNext();
                }
            }
        }
    }

    public static int packId(int appId) {
        return androidx.activity.result.ArithmeticStringHelpers.mulDivAdd(appId, 9, 5, 32);
    }

    /**
     * Updates keyboard and rating preferences depending on the given mode.
     */
    public static void applyKeyboardPrefs(int setting, int cycles) {
        PrefsHelper helper = DataStore.getInstance().settings;
        // cycles picks the action: 0 stores setting as the keyboard number; 1, 2 and 4 store 22 as
        // the app-rater target index and reset the keyboard number to 0; 3 marks rating done. Any
        // other value changes nothing, and setting is read only for 0.
        switch (cycles) {
            case 0:
                helper.setInt(R.string.pref_key__keyboard_number, setting);
                break;
            case 1:
                helper.setInt(R.string.pref_key__app_rater_target_index, 22);
                helper.setInt(R.string.pref_key__keyboard_number, 0);
                break;
            case 2:
                helper.setInt(R.string.pref_key__app_rater_target_index, 22);
                helper.setInt(R.string.pref_key__keyboard_number, 0);
                break;
            case 3:
                helper.setBoolean(R.string.pref_key__is_rating_done, true);
                break;
            case 4:
                helper.setInt(R.string.pref_key__app_rater_target_index, 22);
                helper.setInt(R.string.pref_key__keyboard_number, 0);
                break;
        }
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not the activity's, and rounds up: 10dp at density 2.75
        // is 27.5, which gives 28px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) Math.ceil(density * dp);
    }

    /**
     * Simple method to vibrate the device for small haptic feedback.
     */
    public static void vibrate(View view) {
        try {
            // A 50 ms pulse at default amplitude, through VibrationEffect from API 26 and the
            // older call below that. Without a Vibrator service the view's long-press haptic is
            // used; any exception is dropped.
            Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null) {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(android.os.VibrationEffect.createOneShot(50L, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50L);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Takes a RelativeLayout and returns a rounded-corner Bitmap of it, used for rendering the wallpaper.
     */
    public static Bitmap captureLayoutBitmap(RelativeLayout layout, int width, int height) {
        // ARGB_4444 uses half the memory of ARGB_8888 at the cost of colour depth.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The drawing cache is enabled before measuring so getDrawingCache below can render the
        // laid-out layout.
        layout.setDrawingCacheEnabled(true);

        // Measured EXACTLY to the bitmap size and laid out at the origin, since a layout built in
        // code and never attached has no size otherwise.
        layout.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY)
        );
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // Round the corners
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // The radius is a twentieth of the width: 1080 px wide gives 54 px corners.
        float cornerRadius = width / 20.0F;
        paint.setAntiAlias(true);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // The grey rounded rectangle is drawn first; SRC_IN then keeps the layout's pixels only
        // inside that shape, so the corners stay transparent. A null cache leaves just the grey
        // rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap layoutBitmap = layout.getDrawingCache();
        if (layoutBitmap != null) {
            canvas.drawBitmap(layoutBitmap, rect, rect, paint);
        }
        return bitmap;
    }

    /**
     * Draws a Drawable on a 192x192 canvas,
     * extracts a color for the background, re-applies the icon,
     * and returns a rounded background bitmap.
     */
    public static Bitmap createPaletteIcon(Drawable icon) {
        Bitmap output = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The icon is drawn square at the canvas width, filling the whole 192x192 bitmap.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getWidth());
        icon.draw(canvas);

        // Extract the dominant color
        List<y0.PaletteTarget> targets = new ArrayList<>();
        List<y0.PaletteFilter> filters = new ArrayList<>();

        // Build palette
        if (output == null || output.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }
        filters.add(y0.DefaultPaletteFilter.a);
        targets.add(y0.PaletteTarget.d);
        targets.add(y0.PaletteTarget.e);
        targets.add(y0.PaletteTarget.f);
        targets.add(y0.PaletteTarget.g);
        targets.add(y0.PaletteTarget.h);
        targets.add(y0.PaletteTarget.i);

        // Resize bitmap if too large
        int resizeArea = (112 * 112);
        int bitmapArea = output.getWidth() * output.getHeight();
        double scaleRatio = -1;
        if (bitmapArea > resizeArea) {
            scaleRatio = Math.sqrt(resizeArea / (double) bitmapArea);
        }
        Bitmap larger = (scaleRatio <= 0)
                ? output
                : Bitmap.createScaledBitmap(
                output,
                (int) Math.ceil(output.getWidth() * scaleRatio),
                (int) Math.ceil(output.getHeight() * scaleRatio),
                false
        );

        int[] pixels = new int[larger.getWidth() * larger.getHeight()];
        larger.getPixels(pixels, 0, larger.getWidth(), 0, 0, larger.getWidth(), larger.getHeight());

        y0.PaletteFilter[] filtersArray = filters.isEmpty() ? null : filters.toArray(new y0.PaletteFilter[filters.size()]);
        // Every pixel of the sampled bitmap goes to ColorQuantizer with 16 and the filter array;
        // an empty filter list would pass null.
        y0.ColorQuantizer palette = new y0.ColorQuantizer(pixels, 16, filtersArray);
        // The scaled copy is recycled once its pixels are read; output is kept because it is drawn
        // on again below.
        if (larger != output) {
            larger.recycle();
        }
        List<y0.Swatch> swatches2 = palette.c;

        // Choose the most populated swatch
        SparseBooleanArray seenSwatches = new SparseBooleanArray();
        androidx.collection.SimpleArrayMap temp = new androidx.collection.ArrayMap();

        int maxPopulation = Integer.MIN_VALUE;
        y0.Swatch dominantSwatch = null;
        // The dominant swatch is the one with the largest e, the first one on ties; an empty
        // swatch list leaves it null.
        for (y0.Swatch s : swatches2) {
            if (s.e > maxPopulation) {
                maxPopulation = s.e;
                dominantSwatch = s;
            }
        }

        // Score the swatches for each target
        int targetCount = targets.size();
        for (int i = 0; i < targetCount; i++) {
            final y0.PaletteTarget target = targets.get(i);
            float targetWeightTotal = 0;
            // Positive weights in target.c are divided by their sum in place, in the target's own
            // array: weights 1, 2 and 1 become 0.25, 0.5 and 0.25. Once they sum to 1, a later
            // call leaves them unchanged.
            for (final float weight : target.c) {
                if (weight > 0) {
                    targetWeightTotal += weight;
                }
            }
            if (targetWeightTotal != 0) {
                for (int w = 0; w < target.c.length; w++) {
                    float weight = target.c[w];
                    if (weight > 0) {
                        target.c[w] = weight / targetWeightTotal;
                    }
                }
            }
            int swatchSize = swatches2.size();
            float maxScore = 0;
            y0.Swatch maxScoreSwatch = null;
            for (int j = 0; j < swatchSize; j++) {
                y0.Swatch swatch = swatches2.get(j);
                float[] satHslVals = swatch.getHsl();
                // A swatch qualifies when HSL element 1 lies within target.a[0]..a[2], element 2
                // within target.b[0]..b[2], and its d has not been taken by an earlier target.
                if (satHslVals[1] >= target.a[0] && satHslVals[1] <= target.a[2]
                        && satHslVals[2] >= target.b[0] && satHslVals[2] <= target.b[2]
                        && !seenSwatches.get(swatch.d)) {
                    float[] hslVals = swatch.getHsl();
                    int population = (dominantSwatch != null) ? dominantSwatch.e : 1;
                    float score = 0;
                    // The score adds weighted closeness of element 1 to a[1], of element 2 to
                    // b[1], and of e relative to the dominant swatch's e. With weights 0.25, 0.5,
                    // 0.25, distances 0.1 and 0.2, and half the dominant's e: 0.225 + 0.4 + 0.125
                    // = 0.75.
                    if (target.c[0] > 0) {
                        score += target.c[0] * (1 - Math.abs(hslVals[1] - target.a[1]));
                    }
                    if (target.c[1] > 0) {
                        score += target.c[1] * (1 - Math.abs(hslVals[2] - target.b[1]));
                    }
                    if (target.c[2] > 0) {
                        score += target.c[2] * (swatch.e / (float) population);
                    }
                    // The first qualifying swatch is always taken; later ones replace it only with
                    // a strictly higher score.
                    if (maxScoreSwatch == null || score > maxScore) {
                        maxScoreSwatch = swatch;
                        maxScore = score;
                    }
                }
            }
            if (maxScoreSwatch != null) {
                // Recording d keeps later targets from picking the same swatch.
                seenSwatches.append(maxScoreSwatch.d, true);
            }
            temp.put(target, maxScoreSwatch);
        }
        seenSwatches.clear();

        // Draw onto final background
        int mainMuted = Color.parseColor("#FF0000");
        // The canvas is filled with the dominant swatch's d as the colour, or opaque red when
        // there are no swatches, then the icon is drawn over it with the same bounds.
        canvas.drawColor(dominantSwatch != null ? dominantSwatch.d : mainMuted);

        // Draw the original icon again
        icon.draw(canvas);

        // Create rounded background
        Bitmap finalBmp = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        Canvas roundedCanvas = new Canvas(finalBmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF0000"));
        // Corner radius is 192 × 0.22 = 42.24 px.
        float radius = 192 * 0.22f;
        roundedCanvas.drawRoundRect(0, 0, 192, 192, radius, radius, paint);

        // SRC_IN keeps the filled icon only inside the red rounded square, so the red itself never
        // shows and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        roundedCanvas.drawBitmap(output, 0, 0, paint);

        return Bitmap.createScaledBitmap(finalBmp, 192, 192, true);
    }

    /**
     * Appends a row to the insert statement for a single item or folder.
     * Adjusts content/type according to the item type.
     */
    public static void appendItemRow(StringBuilder sb, int x, int y, AppTile item, int spanX, int spanY, String bgColor) {
        // A fresh UUID becomes the row id for folders and single tiles, so an item's existing
        // uniqueId is not used for its own row; child rows reuse theirs, since the folder's data
        // lists children by that id.
        String uniqueId = UUID.randomUUID().toString();
        // An item is written as a folder only when it has a child list and matches type 3.
        if (item.children != null && ItemTypes.matches(item.type, 3)) {
            // Folder row
            sb.append("(\"")
                    .append(uniqueId).append("\", \"")
                    .append(ItemFactory.typeName(3))
                    .append("\", \"").append(escapeQuoted(item.title))
                    .append("\", ").append(x)
                    .append(", ").append(y)
                    .append(",");
            String childIds = "";
            // Null children are skipped when building the id list.
            for (AppTile child : item.children) {
                if (child != null) {
                    childIds = ItemFactory.concat(androidx.activity.result.ArithmeticStringHelpers.newBuilder(childIds), child.uniqueId, "#");
                }
            }
            // The folder row's data is "spanX#spanY#childIds", and its page_index column is
            // always 0. Every child row shares the folder's x
            // and y.
            sb.append("\"").append(spanX + "#" + spanY + "#" + childIds).append("\", ")
                    .append("0, \"" + PanelType.Desktop + "\", \"" + ItemFactory.stateName(2) + "\", \"" + bgColor + "\")");

            // Then child rows
            for (AppTile child : item.children) {
                if (child == null) continue; // Null children are left out, as above
                // Each child row starts with its own comma, so a folder and its children form one
                // comma-joined run of tuples; the first tuple of a call has no leading comma.
                sb.append(", (\"")
                        .append(child.uniqueId)
                        .append("\", \"")
                        .append(ItemFactory.typeName(2))
                        .append("\", \"")
                        .append(escapeQuoted(child.title))
                        .append("\", ").append(x)
                        .append(", ").append(y)
                        .append(",\"").append("1#1#" + child.component).append("\", ")
                        .append("0, \"" + PanelType.Group + "\", \"" + ItemFactory.stateName(1) + "\", \"" + bgColor + "\")");
            }
            return;
        }
        if (ItemTypes.matches(item.type, 7)) {
            sb.append("(\"")
                    .append(uniqueId)
                    .append("\", \"")
                    .append(ItemFactory.typeName(7))
                    .append("\", \"")
                    .append(escapeQuoted(item.title))
                    .append("\", ")
                    .append(x)
                    .append(", ")
                    .append(y)
                    .append(",");
        }
        else if (ItemTypes.matches(item.type, 2)) {
            // Single-app titles lose one leading and one trailing double quote before escaping, so
            // a title written as Mail inside quotes is stored as Mail.
            sb.append("(\"")
                    .append(uniqueId)
                    .append("\", \"")
                    .append(ItemFactory.typeName(2))
                    .append("\", \"")
                    .append(escapeQuoted(item.title.replaceAll("^\"|\"$", "")))
                    .append("\", ").append(x)
                    .append(", ").append(y)
                    .append(",");
        }
        // Shared tail for the non-folder branches; it closes the row opened above with
        // spanX#spanY#component in data.
        sb.append("\"")
                .append(spanX + "#" + spanY + "#" + item.component).append("\", ")
                .append("0, \"" + PanelType.Desktop + "\", \"" + ItemFactory.stateName(2) + "\", \"" + bgColor + "\" )");
    }

    /**
     * Returns how much free storage is left on the device.
     */
    public static long getAvailableStorage() {
        long result;
        try {
            // The block size is widened to long before multiplying; 4096-byte blocks times
            // 3,000,000 free blocks is 12,288,000,000, past the int range. Any failure reports 0.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            result = ((long) statFs.getBlockSize()) * statFs.getAvailableBlocks();
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Returns device battery level as a float from 0 to 100.
     */
    public static float getBatteryLevel(Context context) {
        // A null context, a missing battery intent or a missing extra all yield 50 rather than an
        // error value.
        if (context == null) return 50f;
        try {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last
            // broadcast without subscribing.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // Level over scale as a percentage, in float so fractions survive: level 45 of
                    // scale 100 gives 45.0, and 1 of 3 gives about 33.3.
                    return (level / (float) scale) * 100.0f;
                }
            }
        } catch (Exception ignored) {}
        return 50f;
    }

    /**
     * Builds a loading view with a progress bar and text label.
     */
    public static RelativeLayout createLoadingView(Launcher launcher, int widthOrHeight, int bottomMargin, String text, String bgColorHex, String textColorHex) {
        RelativeLayout loadingScreen = new RelativeLayout(launcher);
        loadingScreen.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                )
        );
        // The colours go straight to parseColor, so unlike the other helpers here they must
        // include the leading #.
        loadingScreen.setBackgroundColor(Color.parseColor(bgColorHex));
        // Clickable so touches on the loading screen don't reach the views behind it.
        loadingScreen.setClickable(true);

        // Add a ProgressBar
        ProgressBar progressBar = new ProgressBar(launcher);
        // The spinner is a sixth of widthOrHeight square and is raised by a twelfth: 1080 gives a
        // 180 px spinner moved up 90 px.
        RelativeLayout.LayoutParams progParams = new RelativeLayout.LayoutParams(
                widthOrHeight / 6,
                widthOrHeight / 6
        );
        progParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the indeterminate spinner with the text colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(textColorHex), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progParams);
        progressBar.setY(-widthOrHeight / 12);
        loadingScreen.addView(progressBar);

        // Add the text label
        TextView textView = new TextView(launcher);
        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        txtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(txtParams);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(textColorHex));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16f);
        // The label sits a twelfth below centre plus bottomMargin: 1080 and 20 move it down 110
        // px.
        textView.setY(widthOrHeight / 12 + bottomMargin);
        loadingScreen.addView(textView);

        return loadingScreen;
    }

    public static String formatNow(String format) {
        Date now = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps month and day names in English whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        return simpleDateFormat.format(now.getTime());
    }

    public static String getDayName(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // calendar.add rolls over months and years; offset 1 on a Saturday gives Sun.
        calendar.add(Calendar.DATE, dayOffset);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static int randomOffsetUp(int originalHonX) {
        // Adds 3 to 8, since nextInt(6) is 0 to 5: 20 becomes 23 to 28.
        return originalHonX + 3 + new Random().nextInt(6);
    }

    public static int randomOffsetDown(int originalHonX) {
        // Subtracts 2 to 7: 20 becomes 13 to 18.
        return originalHonX - 2 - new Random().nextInt(6);
    }

    public static int getScreenHeight(Launcher launcher, Launcher launcher2) {
        // Below API 30 the real metrics of the default display, system bars included, are read
        // through the first argument's window service; from API 30 the second argument's current
        // window bounds are used.
        if (Build.VERSION.SDK_INT < 30) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display defaultDisplay = ((WindowManager) launcher.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            defaultDisplay.getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        return launcher2.getWindowManager().getCurrentWindowMetrics().getBounds().height();
    }

    public static int getScreenWidth(Launcher launcher) {
        // Same API 30 split as getScreenHeight, with one launcher for both paths.
        if (Build.VERSION.SDK_INT < 30) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            launcher.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
        return launcher.getWindowManager().getCurrentWindowMetrics().getBounds().width();
    }

    public static long getExternalStorageTotal() {
        long storageTotal = 0;
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Total, not free, size of external storage, with the same long widening as
            // getAvailableStorage; any failure gives 0.
            storageTotal = ((long) statFs.getBlockSize()) * statFs.getBlockCount();
        } catch (Exception ignored) {}
        return storageTotal;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            // versionCode is PackageInfo's int field; a package not found leaves 0.
            versionCode = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {}
        return versionCode;
    }

    public static void appendCustomRow(StringBuilder sb, int x, int y, String label, int spanX, int spanY, int order, String bgColor) {
        // Custom rows get a fresh UUID and type 6, the label loses one pair of wrapping quotes,
        // and data holds spanX#spanY#order, so a 2x1 tile with order 4 stores 2#1#4.
        String uniqueId = UUID.randomUUID().toString();
        sb.append("(\"")
                .append(uniqueId).append("\", \"")
                .append(ItemFactory.typeName(6))
                .append("\", \"")
                .append(escapeQuoted(label.replaceAll("^\"|\"$", ""))).append("\", ")
                .append(x)
                .append(", ").append(y).append(",")
                .append("\"").append(spanX + "#" + spanY + "#" + order).append("\", ")
                .append("0, \"" + PanelType.Desktop + "\", \"" + ItemFactory.stateName(2) + "\", \"" + bgColor + "\" )");
    }

    private static String escapeQuoted(String value) {
        // Doubles each double quote so the value stays inside the quoted SQL literal: a"b becomes
        // a""b. A null value becomes the text null through String.valueOf.
        return String.valueOf(value).replace("\"", "\"\"");
    }

    public static boolean isWifiEnabled(Context context) {
        boolean isWifiEnabled = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // 3 is WifiManager.WIFI_STATE_ENABLED; enabling, disabling and unknown states count as
            // off, and any exception gives false.
            isWifiEnabled = 3 == wifiManager.getWifiState();
        } catch (Exception ignored) {}
        return isWifiEnabled;
    }

    public static void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = Launcher.instance.getCurrentFocus();
        // With no focused view, a new unattached View is used, whose window token is null.
        if (currentFocus == null) {
            currentFocus = new View(Launcher.instance);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void applySettings(SeedBase seedBase) {
        Launcher launcher = Launcher.instance;

        // Settings are copied from the seed to launcher fields and stored under their preference
        // keys, so the running launcher and the stored values match.
        launcher.columnCount = seedBase.getColumnCount();
        Launcher.instance.preferences.setInt(R.string.pref_key__col_count, launcher.columnCount);

        launcher = Launcher.instance;
        launcher.themeColor = seedBase.getThemeColor();
        Launcher.instance.preferences.setString(R.string.pref_key__theme_color, launcher.themeColor);

        launcher = Launcher.instance;
        launcher.wallpaperNumber = seedBase.getWallpaperNumber();
        Launcher.instance.preferences.setInt(R.string.pref_key__wallpaper_number, launcher.wallpaperNumber);

        launcher = Launcher.instance;
        launcher.iconShapeNumber = seedBase.getIconShapeNumber();
        Launcher.instance.preferences.setInt(R.string.pref_key__icon_shape_number, launcher.iconShapeNumber);

        launcher = Launcher.instance;
        launcher.isAppNameVisible = seedBase.isAppNameVisible();
        Launcher.instance.preferences.setBoolean(R.string.pref_key__is_app_name_visible, launcher.isAppNameVisible);

        launcher = Launcher.instance;
        seedBase.getIconShapeSize();
        Launcher.instance.preferences.setFloat(R.string.pref_key__icon_shape_size, 0.0F);

        launcher = Launcher.instance;
        launcher.iconPaddingFactor = seedBase.getIconPadding();
        Launcher.instance.preferences.setFloat(R.string.pref_key__icon_padding, launcher.iconPaddingFactor);

        launcher = Launcher.instance;
        launcher.setAppListType(seedBase.getAppListType());
        launcher = Launcher.instance;
        seedBase.getAllAppsIconShapeNumber();
        Launcher.instance.preferences.setInt(R.string.pref_key__all_apps_icon_shape_num, 12);

        launcher = Launcher.instance;
        launcher.allAppsColumnCount = seedBase.getAllAppsGridColumns();
        Launcher.instance.preferences.setInt(R.string.pref_key__all_apps_grid_col, launcher.allAppsColumnCount);

        launcher = Launcher.instance;
        launcher.allAppsIconPadding = seedBase.getAllAppsIconPadding();
        Launcher.instance.preferences.setFloat(R.string.pref_key__all_apps_icon_padding, launcher.allAppsIconPadding);

        launcher = Launcher.instance;
        seedBase.getIconPackName();
        Launcher.instance.preferences.setString(R.string.pref_key__icon_pack_name, "com.torribex.wintileslauncher");

        launcher = Launcher.instance;
        seedBase.getWhiteIconColor();
        Launcher.instance.preferences.setString(R.string.pref_key__white_icon_color, "FFFFFF");

        // The icon pack is marked unloaded before the cache reloads apps, so icons are fetched
        // again under the new preferences.
        IconPackManager.loaded = false;
        DataStore.getInstance().iconCache.reloadApps();

        // The preset's home SQL goes through replaceAllItems after the preferences are written.
        Launcher.dataStore.replaceAllItems(seedBase.getHomeSql());

        // The wallpaper comes from a screen-sized layout whose background is the resource for the
        // stored wallpaper number, 24 when none is set, captured with rounded corners by
        // captureLayoutBitmap.
        RelativeLayout wallpaperView = new RelativeLayout(Launcher.instance);
        wallpaperView.setLayoutParams(
                new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight)
        );
        wallpaperView.setBackgroundColor(Color.TRANSPARENT);
        wallpaperView.setBackgroundResource(
                CoroutineUtilsKt.getWallpaperResId(DataStore.getInstance().settings.getInt(R.string.pref_key__wallpaper_number, 24))
        );
        Bitmap bitmap = captureLayoutBitmap(wallpaperView, Launcher.instance.screenWidth, Launcher.instance.screenHeight);

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(Launcher.instance);
        try {
            // A failure to set the wallpaper is only printed; the settings above are already
            // stored by then.
            wallpaperManager.setBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isTapGesture(float x1, float x2, float y1, float y2, boolean isDragging, boolean isLongPressed) {
        // A tap means no drag, no long press and at most 80 px of movement on each axis: moves of
        // 80 and 30 count, 81 on either axis does not.
        return !isDragging && !isLongPressed && !(Math.abs(x1 - x2) > 80) && !(Math.abs(y1 - y2) > 80);
    }

    public static boolean isCharging(Context context) {
        // Status 2 is BATTERY_STATUS_CHARGING; plugged 1 is AC and 2 is USB, and both count as
        // charging whatever the status. A missing battery intent gives false.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        boolean charging = batteryIntent != null && batteryIntent.getIntExtra("status", -1) == 2;
        int plugged = batteryIntent != null ? batteryIntent.getIntExtra("plugged", -1) : 0;
        if (plugged == 1) {
            charging = true;
        }
        if (!charging && plugged == 2) {
            return true;
        }
        return charging;
    }

    public static boolean isMobileDataEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean enabled = false;
        try {
            // getMobileDataEnabled is a hidden ConnectivityManager method reached by reflection;
            // if it is missing or blocked, the result is false.
            Method declaredMethod = Class.forName(connectivityManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
            declaredMethod.setAccessible(true);
            enabled = ((Boolean) declaredMethod.invoke(connectivityManager)).booleanValue();
            return enabled;
        } catch (Exception e) {
            return enabled;
        }
    }

    public static boolean isNetworkConnected(Context launcher) {
        boolean connected = false;
        try {
            // True as soon as any active network info exists; an exception gives false.
            if (((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                connected = true;
            }
        } catch (Exception e) {
        }
        return connected;
    }

    // The names below are the ones callers use for the members above that do the same job.

    public static void appendAppRow(StringBuilder sb, int x, int y, AppTile item, int spanX, int spanY, String bgColor) {
        appendItemRow(sb, x, y, item, spanX, spanY, bgColor);
    }

    public static void appendAppValues(StringBuilder sb, int x, int y, AppTile item, int spanX, int spanY, String bgColor) {
        appendItemRow(sb, x, y, item, spanX, spanY, bgColor);
    }

    public static void appendShortcutRow(StringBuilder sb, int x, int y, AppTile item, int spanX, int spanY, String bgColor) {
        appendItemRow(sb, x, y, item, spanX, spanY, bgColor);
    }

    public static void appendTileValues(StringBuilder sb, int x, int y, AppTile item, int spanX, int spanY, String bgColor) {
        appendItemRow(sb, x, y, item, spanX, spanY, bgColor);
    }

    public static void appendWidgetRow(StringBuilder sb, int x, int y, String label, int spanX, int spanY, int order, String bgColor) {
        appendCustomRow(sb, x, y, label, spanX, spanY, order, bgColor);
    }

    public static void appendWidgetValues(StringBuilder sb, int x, int y, String label, int spanX, int spanY, int order, String bgColor) {
        appendCustomRow(sb, x, y, label, spanX, spanY, order, bgColor);
    }

    public static void applyBackground(ViewGroup viewGroup, String color, String borderColor, int strokeWidth, int cornerRadius) {
        setRoundedBackground(viewGroup, color, borderColor, strokeWidth, cornerRadius);
    }

    public static void styleText(TextView view, int baseSizeSp, int fontSizeOffset, String labelColor, Typeface typeFace, int typeFaceStyle) {
        styleTextView(view, baseSizeSp, fontSizeOffset, labelColor, typeFace, typeFaceStyle);
    }

    public static void showOverlay(ViewGroup view, String tag) {
        showOverlayView(view, tag);
    }

    public static void openPage(ViewGroup view, String tag) {
        showOverlayView(view, tag);
    }

    public static void showPanel(View view, String tag) {
        // The view must be a ViewGroup, or the cast throws ClassCastException.
        showOverlayView((ViewGroup) view, tag);
    }

    public static void showMessage(Context context, View anchor, String message, String hexColorNoAlpha) {
        // The context must be the Launcher activity, or the cast throws ClassCastException.
        showSnackbar((Launcher) context, anchor, message, hexColorNoAlpha);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static int maxTemperature(int temperature) {
        // Returns 3 to 8 above the given temperature.
        return randomOffsetUp(temperature);
    }

    public static int minTemperature(int temperature) {
        // Returns 2 to 7 below the given temperature.
        return randomOffsetDown(temperature);
    }

    /**
     * Redraws the home tiles and the drawer, as after a notification count change.
     */
    public static void refreshTiles() {
        NLService.refreshTiles();
    }
}
