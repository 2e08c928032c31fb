package y0;

import androidx.core.graphics.ColorUtils;

/**
 * A palette swatch: a colour (d) and how many pixels it stands for (e).
 */
public final class Swatch {
    public final int d;
    public final int e;
    private float[] hsl;

    public Swatch(int rgb, int population) {
        this.d = rgb;
        this.e = population;
    }

    /**
     * The colour as hue, saturation and lightness.
     */
    public float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(d, hsl);
        }
        return hsl;
    }
}
