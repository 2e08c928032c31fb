package wallpaper;

import com.torribex.wintileslauncher.Launcher;

/**
 * What the gallery-wallpaper crop result needs: the context to read the cropped image and set the
 * wallpaper with, and the preferences where the wallpaper number is cleared. The Launcher builds
 * it once in onCreate, after its preferences are loaded.
 */
public final class ClickAction {
    public final Object context;
    public final Object prefs;

    public ClickAction(Launcher launcher) {
        this.context = launcher;
        this.prefs = launcher.preferences;
    }
}
