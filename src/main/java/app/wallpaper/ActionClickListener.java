/*
 * Handles the clicks from the wallpaper screen's buttons, routing each to the WallpaperPanel or
 * the launcher according to the action code fixed when the listener is created.
 */
package app.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import com.torribex.wintileslauncher.Launcher;

import tasks.ApplyWallpaperTask;

import app.launcher.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    // 0: back, 1: close page, 2: apply wallpaper, otherwise: dismiss the overlay
    public final int action;
    public final WallpaperPanel panel;

    public ActionClickListener(WallpaperPanel wallpaperPanel, int i) {
        this.action = i;
        this.panel = wallpaperPanel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        WallpaperPanel wallpaperPanel = this.panel;
        switch (i) {
            case 0:
                // handleBack keeps the page open while preserveUi is set, and otherwise closes the
                // active page.
                wallpaperPanel.handleBack();
                return;
            case 1:
                // This closes the launcher's active page directly, without consulting the panel's
                // preserveUi.
                Launcher.instance.closeActivePage();
                return;
            case 2:
                // The task receives the panel and no parameters.
                new ApplyWallpaperTask(wallpaperPanel).execute(new Void[0]);
                return;
            default:
                // Clearing preserveUi lets the next handleBack close the page. The overlay, if
                // present, is emptied and hidden.
                wallpaperPanel.preserveUi = false;
                ViewGroup viewGroup = wallpaperPanel.overlayLayout;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    wallpaperPanel.overlayLayout.setVisibility(View.GONE);
                }
                AppUtils.clearLauncherViews();
                return;
        }
    }
}
