package app.listener;

import app.widgets.TypefaceListener;

/**
 * A weather tile: told when the stored weather changes, when the theme colour changes and, through
 * TypefaceListener, when the launcher font changes.
 */
public interface WeatherListener extends TypefaceListener {
    void onColorChanged(String color);

    void onWeatherChanged();
}
