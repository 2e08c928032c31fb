package tasks;

import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.torribex.wintileslauncher.R;

import app.launcher.AppUtils;
import app.wallpaper.ActionClickListener;
import app.wallpaper.WallpaperPanel;

/**
 * Applies the wallpaper previewed on a WallpaperPanel. A loading card covers the page while the
 * wallpaper is rendered and set, and Back is ignored meanwhile (preserveUi). When it is done, the
 * overlay is dismissed and the pages are closed, as the panel's dismiss action does.
 */
public final class ApplyWallpaperTask extends AsyncTask<Void, Void, Void> {
    public final WallpaperPanel panel;

    public ApplyWallpaperTask(WallpaperPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        WallpaperPanel panel = this.panel;
        panel.preserveUi = true;
        RelativeLayout loading = AppUtils.createLoadingView(panel.launcher, panel.screenWidth, 0, panel.launcher.getResources().getString(R.string.applying), "#80000000", "#FFFFFF");
        panel.overlayLayout.removeAllViews();
        panel.overlayLayout.addView(loading);
        panel.overlayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final Void doInBackground(Void[] params) {
        WallpaperPanel.setWallpaperBitmap(this.panel, this.panel.launcher);
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Action 3 is the dismiss action: it clears preserveUi, empties and hides the overlay, and
        // clears the launcher views.
        new ActionClickListener(this.panel, 3).onClick(this.panel.overlayLayout);
    }
}
