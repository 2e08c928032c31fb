package y0;

/**
 * A palette target: the wanted saturation (a) and lightness (b), each as minimum, target and
 * maximum, and the weights (c) of saturation, lightness and population in a swatch's score.
 * d to i are the six standard targets: light vibrant, vibrant, dark vibrant, light muted, muted
 * and dark muted.
 */
public final class PaletteTarget {
    public final float[] a = {0.0F, 0.5F, 1.0F};
    public final float[] b = {0.0F, 0.5F, 1.0F};
    public final float[] c = {0.24F, 0.52F, 0.24F};

    public static final PaletteTarget d = new PaletteTarget(0.35F, 1.0F, 1.0F, 0.55F, 0.74F, 1.0F);
    public static final PaletteTarget e = new PaletteTarget(0.35F, 1.0F, 1.0F, 0.3F, 0.5F, 0.7F);
    public static final PaletteTarget f = new PaletteTarget(0.35F, 1.0F, 1.0F, 0.0F, 0.26F, 0.45F);
    public static final PaletteTarget g = new PaletteTarget(0.0F, 0.3F, 0.4F, 0.55F, 0.74F, 1.0F);
    public static final PaletteTarget h = new PaletteTarget(0.0F, 0.3F, 0.4F, 0.3F, 0.5F, 0.7F);
    public static final PaletteTarget i = new PaletteTarget(0.0F, 0.3F, 0.4F, 0.0F, 0.26F, 0.45F);

    private PaletteTarget(float minSat, float targetSat, float maxSat, float minLight, float targetLight, float maxLight) {
        a[0] = minSat;
        a[1] = targetSat;
        a[2] = maxSat;
        b[0] = minLight;
        b[1] = targetLight;
        b[2] = maxLight;
    }
}
