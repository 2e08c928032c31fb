package y0;

/**
 * A palette filter: whether a colour may become a swatch (the Palette.Filter that
 * AppUtils.createPaletteIcon hands to the quantizer).
 */
public interface PaletteFilter {
    boolean isAllowed(int rgb, float[] hsl);
}
