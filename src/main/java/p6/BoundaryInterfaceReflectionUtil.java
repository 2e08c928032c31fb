package p6;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * A shrunk class that R8 merged from several libraries. Here: webkit
 * BoundaryInterfaceReflectionUtil.castToSuppLibClass.
 */
public abstract class BoundaryInterfaceReflectionUtil {

    /** Presents invocationHandler as an instance of clazz; null stays null. */
    public static Object castToSuppLibClass(Class clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class[]{clazz}, invocationHandler);
    }
}
