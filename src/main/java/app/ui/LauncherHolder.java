package app.ui;

import com.torribex.wintileslauncher.Launcher;

/**
 * The host of the MenuController that asks an app load to clean up the launcher's home tiles.
 */
public final class LauncherHolder {
    public final Launcher launcher;

    public LauncherHolder(Launcher launcher) {
        this.launcher = launcher;
    }
}
