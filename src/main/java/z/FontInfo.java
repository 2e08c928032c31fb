package z;

/**
 * androidx.core FontsContractCompat.FontInfo: one font entry, with its weight (b) and slant (c).
 */
public class FontInfo {
    public int b;
    public boolean c;
}
