package app.listener;

import app.widgets.TypefaceListener;

/**
 * A battery tile: told when the battery state may have changed, when the theme colour changes and,
 * through TypefaceListener, when the launcher font changes.
 */
public interface BatteryListener extends TypefaceListener {
    void onColorChanged(String color);

    void onBatteryChanged();
}
