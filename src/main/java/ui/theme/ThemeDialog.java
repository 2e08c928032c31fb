/*
 * Holds the apply-theme page's shared state and decides how it may be left. While the loading flag
 * set by ApplyThemeTask is true, dismiss and handleBack do nothing. Otherwise the global
 * CoroutineUtilsKt.debugEnabled flag picks between clearing views and resetting home, or plain
 * back navigation.
 */
package ui.theme;

import android.graphics.Color;
import android.widget.RelativeLayout;

import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;

import com.torribex.wintileslauncher.Launcher;

import app.page.BasePage;

import app.navigation.BackHandler;

public final class ThemeDialog extends BasePage implements BackHandler {

    public boolean loading = false;
    public int themeNumber;
    public RelativeLayout themeContainer;
    public RelativeLayout overlay = null;

    @Override
    public final boolean dismiss() {
        if (loading) {
            return false;
        }
        if (CoroutineUtilsKt.debugEnabled) {
            Launcher.instance.resetToHome();
        }
        LauncherActions.clearLauncherViews();
        return false;
    }

    @Override
    public final boolean handleBack() {
        if (loading)
            return true;
        if (CoroutineUtilsKt.debugEnabled) {
            LauncherActions.clearLauncherViews();
            Launcher.instance.resetToHome();
            return true;
        }
        // ThemeViewHolder.onClick sets debugEnabled to false when it opens this page, so this
        // branch runs unless the flag changes afterwards.
        return Launcher.instance.navigateBack();
    }

    public final RelativeLayout createSeparator(int width) {
        RelativeLayout separator = new RelativeLayout(launcher);
        separator.setLayoutParams((new RelativeLayout.LayoutParams(width, 3)));
        separator.setBackgroundColor(Color.parseColor("#" + accentColor));
        return separator;
    }
}
