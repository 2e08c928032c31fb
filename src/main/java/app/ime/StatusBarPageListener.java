/*
 * Reacts only to page selection: every selection hides the keyboard, and pages 0 and 1 also set
 * the window's bar colors. Other positions change nothing else, and scroll events are ignored.
 */
package app.ime;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import app.launcher.LauncherActions;
import app.paging.PageChangeListener;
import com.torribex.wintileslauncher.Launcher;

public final class StatusBarPageListener implements PageChangeListener {

    @Override
    public final void onScrollStarted() {}

    @Override
    public final void onPageScrolled(float offset, int offsetPx) {}

    @Override
    public final void onPageSelected(int position) {
        // The first page uses black status/navigation bars, the second page transparent ones.
        if (position == 0) {
            Activity activity = Launcher.instance;
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        } else if (position == 1) {
            // Turning to page 1 leaves desktop edit mode if it is on.
            if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                Launcher.instance.exitEditMode();
            }
            Activity activity = Launcher.instance;
            Window window = activity.getWindow();
            window.setStatusBarColor(0);
            // An alpha of 0x03 makes the navigation bar nearly, but not fully, transparent.
            window.setNavigationBarColor(Color.parseColor("#03000000"));
        }

        LauncherActions.hideKeyboard();
    }
}
