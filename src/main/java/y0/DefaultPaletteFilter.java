package y0;

/**
 * The default palette filter: drops colours close to black or white, and those near the red
 * side of the I line that skin tones fall on.
 */
public final class DefaultPaletteFilter implements PaletteFilter {
    public static final DefaultPaletteFilter a = new DefaultPaletteFilter();

    @Override
    public boolean isAllowed(int rgb, float[] hsl) {
        boolean black = hsl[2] <= 0.05F;
        boolean white = hsl[2] >= 0.95F;
        boolean nearRedILine = hsl[0] >= 10.0F && hsl[0] <= 37.0F && hsl[1] <= 0.82F;
        return !black && !white && !nearRedILine;
    }
}
