package app.alphaindex;

/**
 * The click object an AlphaIndexView keeps (the adapter's MenuController); the long-press handler
 * reads it back before launching.
 */
public interface ItemClickListener {
}
