package n6;

/**
 * kotlinx.coroutines DiagnosticCoroutineContextException: names the context of an uncaught
 * exception; it carries no stack trace of its own.
 */
public final class DiagnosticCoroutineContextException extends RuntimeException {
    public final transient x5.CoroutineContext context;

    public DiagnosticCoroutineContextException(x5.CoroutineContext context) {
        super(context.toString());
        this.context = context;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
