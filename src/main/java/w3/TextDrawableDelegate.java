package w3;

/**
 * Material TextDrawableHelper.TextDrawableDelegate: the drawable whose text a helper measures.
 */
public interface TextDrawableDelegate {
}
