package app.listeners;

import app.widgets.TypefaceListener;

import listeners.HourListener;

/**
 * A storage and memory tile: its figures are refreshed when the hour changes (HourListener); it is
 * also told when the theme colour or the launcher font changes.
 */
public interface MemoryListener extends HourListener, TypefaceListener {
    void onColorChanged(String color);
}
