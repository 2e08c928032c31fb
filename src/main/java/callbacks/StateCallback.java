package callbacks;

/**
 * A state listener that iconpack.IconPackManager answers (it ignores both calls).
 */
public interface StateCallback {

    void onReset();

    void onStateChanged(int state, Object value);
}
