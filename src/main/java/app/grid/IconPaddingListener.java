package app.grid;

/**
 * Listener slot of IconPaddingSlider. The slider only stores it; the padding is saved by
 * BaseTouchListener when the finger is lifted.
 */
public interface IconPaddingListener {
}
