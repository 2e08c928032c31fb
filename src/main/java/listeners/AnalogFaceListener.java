package listeners;

/**
 * An analog clock face: told when the minute changes (tick) and when the theme colour changes.
 */
public interface AnalogFaceListener {
    void onColorChanged(String color);

    void tick();
}
