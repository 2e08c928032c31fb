package listeners;

import app.widgets.TypefaceListener;

/**
 * A clock tile: told when the minute changes (tick), when the theme colour changes and, through
 * TypefaceListener, when the launcher font changes.
 */
public interface ClockListener extends TypefaceListener {
    void onColorChanged(String color);

    void tick();
}
