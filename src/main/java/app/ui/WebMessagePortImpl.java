package app.ui;

import java.lang.reflect.InvocationHandler;

/**
 * androidx.webkit WebMessagePortImpl: wraps one port of a posted web message.
 */
public final class WebMessagePortImpl {
    public final InvocationHandler invocationHandler;

    public WebMessagePortImpl(InvocationHandler invocationHandler) {
        this.invocationHandler = invocationHandler;
    }
}
