package z;

/**
 * androidx.core FontsContractCompat.FontInfo: one font entry, with its weight (b) and slant (c).
 */
public class h_2 {
    public int b;
    public boolean c;
}
