package work;

import android.content.Context;
import android.util.Log;

/**
 * androidx.work's default WorkerFactory: builds the named worker class through its
 * (Context, WorkerParameters) constructor; null when it cannot.
 */
public class WorkerFactory {

    public ListenableWorker a(Context context, String className, WorkerParameters params) {
        try {
            Class<? extends ListenableWorker> workerClass = Class.forName(className).asSubclass(ListenableWorker.class);
            return workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (Throwable t) {
            Log.e("WM-WorkerFactory", "Could not instantiate " + className, t);
            return null;
        }
    }
}
