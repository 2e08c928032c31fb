package compat;

/**
 * androidx.core CancellationSignal.OnCancelListener: told once the signal is cancelled.
 */
public interface c_2 {

    /** onCancel */
    void d();
}
