/*
 * Serves as the page that confirms and applies a chosen wallpaper. It holds the number being
 * applied, the rendered bitmap, the row container for the apply button and a preserveUi flag that
 * controls back handling. setWallpaperBitmap draws the wallpaper resource into a layout at the
 * panel's screen size, captures it as a bitmap and hands it to WallpaperManager. If that fails, it
 * retries with wallpaper 1 at the real display size plus the status bar height.
 * WallpaperSelectHandler builds the visible layout, and ActionClickListener reacts to its buttons.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.navigation.BackHandler;

import app.page.BasePage;

import app.launcher.AppUtils;
import app.launcher.CoroutineUtilsKt;

public final class WallpaperPanel extends BasePage implements BackHandler {
    public LinearLayout container;
    /**
     * When true, handleBack consumes the back press without closing the page.
     * ActionClickListener's default action clears it.
     */
    public boolean preserveUi;
    public Bitmap wallpaperBitmap;
    public int wallpaperNumber;

    /**
     * Adds an icon-and-label row into container, which must already exist. The icon is an i * 3
     * square and the label is offset by i / 2, its text left and vertically centred.
     */
    public final void addOptionRow(Launcher launcher, Typeface typeface, int i, String str) {
        LinearLayout linearLayout = new LinearLayout(launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        this.container.addView(linearLayout);
        ImageView imageView = new ImageView(launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i * 3, i * 3);
        layoutParams.addRule(15);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.right_check);
        linearLayout.addView(imageView);
        TextView textView = new TextView(launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(i / 2, 0, 0, 0);
        textView.setLayoutParams(layoutParams2);
        textView.setText(str);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        AppUtils.styleTextView(textView, 12, this.textSize, "ffffff", typeface, 1);
        linearLayout.addView(textView);
    }

    @Override
    public final boolean dismiss() {
        // Returns false for the dismiss request.
        return false;
    }

    @Override
    public final boolean handleBack() {
        // Back presses are always reported as handled. Closing the page depends only on
        // preserveUi.
        if (this.preserveUi) {
            return true;
        }
        Launcher.instance.closeActivePage();
        return true;
    }

    /**
     * The number is stored and the colour index reset to 0 before rendering. If applying fails,
     * wallpaper 1 is applied at the display size and its number stored instead.
     */
    public static void setWallpaperBitmap(WallpaperPanel wallpaperPanel, Launcher launcher) {
        // Both preferences are written before rendering and are kept if rendering then fails. The
        // number changes only when the fallback succeeds.
        wallpaperPanel.preferences.putInt(R.string.pref_key__wallpaper_number, wallpaperPanel.wallpaperNumber);
        wallpaperPanel.preferences.putInt(R.string.pref_key__wallpaper_color_index, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bars. They feed only the fallback size, while the first
        // attempt uses the panel's own screenWidth and screenHeight.
        wallpaperPanel.activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int ratio = widthPixels / heightPixels;
        int extra = Launcher.instance.statusBarHgt;
        int fallbackHeight = heightPixels + extra;
        int fallbackWidth = ratio * extra + widthPixels;
        try {
            RelativeLayout relativeLayout = new RelativeLayout(launcher);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperPanel.screenWidth, wallpaperPanel.screenHeight));
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout.setBackgroundResource(CoroutineUtilsKt.getWallpaperResId(wallpaperPanel.wallpaperNumber));
            wallpaperPanel.wallpaperBitmap = AppUtils.captureLayoutBitmap(relativeLayout, wallpaperPanel.screenWidth, wallpaperPanel.screenHeight);
            WallpaperManager.getInstance(launcher).setBitmap(wallpaperPanel.wallpaperBitmap);
            // The bitmap is recycled right after WallpaperManager takes it, so the wallpaperBitmap
            // field can't be drawn or read afterwards.
            wallpaperPanel.wallpaperBitmap.recycle();
        } catch (Exception e) {
            RelativeLayout relativeLayout2 = new RelativeLayout(launcher);
            relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(fallbackWidth, fallbackHeight));
            relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout2.setBackgroundResource(CoroutineUtilsKt.getWallpaperResId(1));
            e.printStackTrace();
            try {
                wallpaperPanel.wallpaperBitmap = AppUtils.captureLayoutBitmap(relativeLayout2, fallbackWidth, fallbackHeight);
                WallpaperManager.getInstance(launcher).setBitmap(wallpaperPanel.wallpaperBitmap);
                wallpaperPanel.wallpaperBitmap.recycle();
                wallpaperPanel.preferences.putInt(R.string.pref_key__wallpaper_number, 1);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
