package l6;

/**
 * kotlinx.coroutines CompletedExceptionally: the state of a coroutine that ended with an
 * exception.
 */
public class CompletedExceptionally {
    public final Throwable a;
    public final boolean handled;

    public CompletedExceptionally(boolean handled, Throwable cause) {
        this.handled = handled;
        this.a = cause;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + this.a + ']';
    }
}
