package f1;

/**
 * androidx.core TypefaceCompatBaseImpl.StyleExtractor: reads the weight and slant of a font entry.
 */
public interface FontStyleExtractor {

    /** getWeight */
    int e(Object font);

    /** isItalic */
    boolean f(Object font);
}
