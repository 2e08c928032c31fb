/*
 * Two constant attribute-id arrays, of two and seven entries. Only the references are final; the
 * elements can still be changed.
 */
package app.styles;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleAttrs {

    public static final int[] attrsFirst = {
        2130903699,
        2130904100,
    };

    public static final int[] attrsSecond = {
        16842931,
        2130903711,
        2130903712,
        2130903713,
        2130903762,
        2130903772,
        2130903773,
    };

}
