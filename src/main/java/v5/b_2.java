package v5;

import java.io.Serializable;

/**
 * kotlin Result.Failure: the failed outcome of a call, holding its exception.
 */
public final class b_2 implements Serializable {
    public final Throwable d;

    public b_2(Throwable exception) {
        this.d = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.d + ')';
    }
}
