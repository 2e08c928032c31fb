package colorpicker;

/**
 * Receives the colour picked in a ColorPickerDialog, as an opaque ARGB int.
 */
public interface ColorPickerListener {
    void c(int color);
}
