package v5;

import java.io.Serializable;

/**
 * kotlin Result.Failure: the failed outcome of a call, holding its exception.
 */
public final class ResultFailure implements Serializable {
    public final Throwable d;

    public ResultFailure(Throwable exception) {
        this.d = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.d + ')';
    }
}
