package n6;

import java.util.Collection;
import java.util.Collections;

/**
 * kotlinx.coroutines CoroutineExceptionHandlerImpl: the platform exception handlers, on Android
 * the pre-handler of kotlinx-coroutines-android.
 */
public final class PlatformExceptionHandlers {
    public static final Collection a = Collections.singletonList(new m6.AndroidExceptionPreHandler());

    private PlatformExceptionHandlers() {
    }
}
