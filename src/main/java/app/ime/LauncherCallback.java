/*
 * Serves as three callbacks on one untyped target: a crop-result handler that sets the wallpaper,
 * a consent-update handler that starts ads, and a window-insets listener that lays out the home
 * tile grid. Each method casts target to the type it needs, ClickAction for the crop result and
 * Launcher for the others. An instance must therefore be built with the target that matches its
 * registered callback, or the cast throws ClassCastException. The insets path stores bar heights
 * in preferences, rebuilds the grid from loaded tiles and saves the desktop when tiles were moved.
 */
package app.ime;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.drawer.AppDrawer;
import auth.result.ErrorInfo;
import com.canhub.cropper.CropImageView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import wallpaper.ClickAction;

import java.io.IOException;
import java.util.ArrayList;

public final class LauncherCallback
    implements
        OnApplyWindowInsetsListener,
        ActivityResultCallback {

    public final Object target;

    public LauncherCallback(Object obj) {
        target = obj;
    }

    /** Sets the cropped image as wallpaper and clears the stored wallpaper number. */
    @Override
    public final void onActivityResult(Object obj) {
        ClickAction action = (ClickAction) target;
        CropImageView.CropResult result = (CropImageView.CropResult) obj;
        // Any crop error leaves the wallpaper unchanged.
        if (result.getError() == null) {
            Uri uri = result.getUriContent();
            Bitmap bitmap;
            // A failed open or read is printed and handled like a missing bitmap; the descriptor
            // is closed right after decoding.
            try {
                ParcelFileDescriptor descriptor = ((Context) action.context).getContentResolver().openFileDescriptor(uri, "r");
                bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            if (bitmap != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance((Context) action.context);
                try {
                    // The wallpaper number is set to -1 only after setBitmap succeeds; an
                    // IOException leaves the stored number as it was.
                    wallpaperManager.setBitmap(bitmap);
                    ((LauncherPrefs) action.prefs).putInt(R.string.pref_key__wallpaper_number, -1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Logs a consent form error and initializes ads when they may be requested. */
    public final void onConsentUpdated(ErrorInfo errorInfo) {
        Launcher launcher = (Launcher) target;
        if (errorInfo != null) {
            // The error is logged as "code: message", and ads are still started below when consent
            // allows.
            Log.w("Launcher", String.format("%s: %s", errorInfo.code, errorInfo.message));
        }
        if (((zzj) launcher.consentManager.d).canRequestAds()) {
            launcher.initAds();
        }
        ((zzj) launcher.consentManager.d).getPrivacyOptionsRequirementStatus();
    }

    /**
     * Stores the status and navigation bar heights and lays out the tile grid again
     * when the navigation bar height changed or an update is forced.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Launcher launcher = (Launcher) target;
        Insets systemBars = insets.getInsets(7);
        // The relayout runs only when the bottom inset differs from the stored navigation bar
        // height or forceInsetsUpdate is set; otherwise the insets are just consumed.
        if (systemBars.bottom != launcher.preferences.getInt(R.string.pref_key__navigation_bar_hgt, 0) || launcher.forceInsetsUpdate) {
            // When not forced, homeItems is reloaded from the data store, and a null result
            // applies the theme-seed settings and loads again. When forced, the existing homeItems
            // list is kept.
            if (!launcher.forceInsetsUpdate && (launcher.homeItems = Launcher.dataStore.loadTiles()) == null) {
                LauncherActions.applySettings(launcher.themeSeed);
                launcher.homeItems = Launcher.dataStore.loadTiles();
            }
            launcher.forceInsetsUpdate = false;
            int top = systemBars.top;
            int bottom = systemBars.bottom;
            // When both insets are 0, the heights last stored in preferences are used instead of
            // overwriting them with zeros.
            if (top == 0 && bottom == 0) {
                launcher.statusBarHgt = launcher.preferences.getInt(R.string.pref_key__status_bar_hgt, 0);
                launcher.navigationBarHgt = launcher.preferences.getInt(R.string.pref_key__navigation_bar_hgt, 0);
            } else {
                launcher.preferences.putInt(R.string.pref_key__status_bar_hgt, top);
                launcher.statusBarHgt = top;
                launcher.preferences.putInt(R.string.pref_key__navigation_bar_hgt, bottom);
                launcher.navigationBarHgt = bottom;
            }
            Log.d("LAUNCHER_LOG", "setOnApplyWindowInsetsListener: statusBarHgt:" + launcher.statusBarHgt + ", navigationBarHgt:" + launcher.navigationBarHgt);
            launcher.scrollContainer.setPadding(0, launcher.statusBarHgt, 0, launcher.navigationBarHgt);
            int screenHgt = launcher.screenHeight;
            int statusBarHgt = launcher.statusBarHgt;
            int navigationBarHgt = launcher.navigationBarHgt;
            int rowHgt = launcher.itemHeight;
            // Rounds the usable height down to whole rows, then adds the bars back: screen 2050,
            // bars 80 and 120, and row 200 give (1850 / 200) * 200 + 200 = 2000.
            int gridHgt = (screenHgt - statusBarHgt - navigationBarHgt) / rowHgt * rowHgt + statusBarHgt + navigationBarHgt;
            launcher.desktopGrid.getLayoutParams().height = gridHgt;
            DragInfo tileGrid = launcher.desktopGrid;
            int columns = launcher.getColumnCount();
            // This is half the icon spacing, so 16 gives 8, applied on the left, top and right;
            // the bottom gets none.
            int padding = launcher.iconSpacing / 2;
            ArrayList tiles = launcher.homeItems;
            tileGrid.topPadding = padding;
            tileGrid.bottomPadding = 0;
            tileGrid.setPadding(padding, padding, padding, 0);
            // The row count is the largest y+spanY over all tiles; with no tiles it stays 0
            // and the grid height is just the padding.
            int rows = 0;
            for (AppTile tile : (ArrayList<AppTile>) tiles) {
                int lastRow = tile.y + tile.spanY;
                if (lastRow > rows) {
                    rows = lastRow;
                }
            }
            // For example, itemHeight 200, 4 rows and padding 8 give 808. Because tileGrid is the
            // same desktopGrid, this replaces the screen-based height set above.
            int height = Launcher.instance.itemHeight * rows + padding;
            tileGrid.getLayoutParams().height = height;
            tileGrid.occupiedRows = rows;
            tileGrid.occupiedColumns = columns;
            tileGrid.layoutHeight = height;
            tileGrid.setGridSize(columns, rows);
            tileGrid.setShowGrid(true);
            ArrayList outOfGrid = new ArrayList<>();
            // Views are cleared first, so each pass adds every fitting tile exactly once.
            tileGrid.removeAllViews();
            for (int i = 0; i < tiles.size(); i++) {
                AppTile tile = (AppTile) tiles.get(i);
                // rows is the largest y+spanY over these same tiles, so the row test always passes
                // and only column overflow sends a tile out. With 4 columns, x 3 and spanX 2 reach
                // 5, so that tile is relocated.
                if (tile.x + tile.spanX <= columns && tile.y + tile.spanY <= rows) {
                    tileGrid.addTile(0, tile);
                } else {
                    outOfGrid.add(tile);
                }
            }
            if (outOfGrid.size() > 0) {
                tileGrid.relocateItems(outOfGrid);
                LauncherActions.insertWidgetRows(tileGrid);
                Launcher.instance.tilesRelocated = true;
            }
            if (Launcher.instance.appDrawer == null) {
                Log.d("LAUNCHER_LOG", "initAppList: Initializing app list");
                Launcher.instance.appDrawer = new AppDrawer(launcher.appListLayout);
            }
            // This method never clears tilesRelocated, so once the flag is set, every later
            // relayout saves the desktop.
            if (launcher.tilesRelocated) {
                LauncherActions.saveDesktopState();
            }
            launcher.clearDesktopCache().collectWidgets();
            launcher.updateLayout();
        }
        // Insets are always consumed, so child views don't receive them, even when no relayout
        // ran.
        return WindowInsetsCompat.CONSUMED;
    }
}
