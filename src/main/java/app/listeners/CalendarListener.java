package app.listeners;

import app.widgets.TypefaceListener;

/**
 * A calendar tile: told when the day changes (refresh), when the theme colour changes and, through
 * TypefaceListener, when the launcher font changes.
 */
public interface CalendarListener extends TypefaceListener {
    void onColorChanged(String color);

    void refresh();
}
