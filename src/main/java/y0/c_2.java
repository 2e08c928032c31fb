package y0;

/**
 * A palette filter: whether a colour may become a swatch (the Palette.Filter that
 * AppUtils.createPaletteIcon hands to the quantizer).
 */
public interface c_2 {
    boolean a(int rgb, float[] hsl);
}
