package app.ui;

import java.lang.reflect.InvocationHandler;

/**
 * androidx.webkit WebMessagePortImpl: wraps one port of a posted web message.
 */
public final class t0_2 {
    public final InvocationHandler invocationHandler;

    public t0_2(InvocationHandler invocationHandler) {
        this.invocationHandler = invocationHandler;
    }
}
