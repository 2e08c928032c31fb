package icons;

import android.os.AsyncTask;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.ime.CellView;
import app.launcher.AppTile;
import app.launcher.AppUtils;

/**
 * Applies a theme colour picked on the IconSelector page. A loading card covers the page while the
 * colour is stored. Then the home tiles that wore the old theme colour take the new one (an alpha
 * prefix is kept), the desktop is saved, and the launcher returns to a fresh home screen.
 */
public final class IconApplyTask extends AsyncTask<Void, Void, Void> {
    public final IconSelector selector;
    public final String color;
    public String previousColor;

    public IconApplyTask(IconSelector selector, String color) {
        this.selector = selector;
        this.color = color;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        selector.loading = true;
        previousColor = Launcher.instance.getThemeColor();
        selector.showOverlay(AppUtils.createLoadingView(selector.launcher, selector.screenWidth, 0, selector.launcher.getResources().getString(R.string.applying), "#80000000", "#FFFFFF"));
    }

    @Override
    public final Void doInBackground(Void[] params) {
        selector.prefs.putStringPref(R.string.pref_key__theme_color, color);
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        Launcher launcher = Launcher.instance;
        launcher.themeColor = color;
        for (int i = 0; i < launcher.desktopGrid.getChildCount(); i++) {
            View child = launcher.desktopGrid.getChildAt(i);
            if (child instanceof CellView) {
                AppTile item = ((CellView) child).item;
                // Labels are RRGGBB or AARRGGBB; the colour part is compared without case.
                if (item != null && item.label != null && item.label.length() >= 6
                        && item.label.substring(item.label.length() - 6).equalsIgnoreCase(previousColor)) {
                    item.label = item.label.substring(0, item.label.length() - 6) + color;
                    child.invalidate();
                }
            }
        }
        AppUtils.saveDesktopState();
        selector.loading = false;
        selector.dismissOverlay();
        AppUtils.clearLauncherViews();
        launcher.resetLauncherState();
    }
}
