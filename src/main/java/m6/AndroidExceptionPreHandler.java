package m6;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * kotlinx.coroutines.android AndroidExceptionPreHandler: on API 26 and 27 hands an uncaught
 * coroutine exception to the platform's pre-handler first.
 */
public final class AndroidExceptionPreHandler extends x5.AbstractCoroutineContextElement implements l6.CoroutineExceptionHandler {
    public static final x5.CoroutineContextKey KEY = new x5.CoroutineContextKey() {
    };

    public AndroidExceptionPreHandler() {
        super(KEY);
    }

    /** handleException */
    public final void handleException(x5.CoroutineContext context, Throwable exception) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26 || sdkInt > 27) {
            return;
        }
        try {
            Method preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            Object handler = preHandler.invoke(null);
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        } catch (Exception ignored) {
            // No pre-handler on this platform.
        }
    }
}
