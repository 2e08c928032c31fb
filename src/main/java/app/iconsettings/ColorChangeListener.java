package app.iconsettings;

import iconsettings.ColorListener;

/**
 * The listener type ColorPaletteView stores; BaseTouchListener reads it as a ColorListener.
 */
public interface ColorChangeListener extends ColorListener {
}
