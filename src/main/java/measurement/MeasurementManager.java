/*
 * Creates a MeasurementImpl only on API 30 or above with AdServices version 5 or later, and
 * returns null otherwise, so callers must check for null; before deciding, it logs the detected
 * version.
 */
package measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import adservices.MeasurementClient;

import futures.ResultFuture;

import sdkinfo.AdServicesVersionInfo;

public abstract class MeasurementManager {
    public static final MeasurementImpl create(Context context) {
        w4.WidgetFactory.checkNotNullParameter(context, "context");
        StringBuilder sb = new StringBuilder("AdServicesInfo.version=");
        int sdkInt = Build.VERSION.SDK_INT;
        AdServicesVersionInfo info = AdServicesVersionInfo.INSTANCE;
        // Below API 30 the version is not queried, and the log shows 0.
        Log.d("MeasurementManager", sb.append(sdkInt >= 30 ? info.version() : 0).toString());
        MeasurementClient client;
        // The measurement API needs AdServices version 5 or later.
        if (sdkInt >= 30 && info.version() >= 5) {
            client = new MeasurementClient(context);
        } else {
            client = null;
        }
        if (client != null) {
            return new MeasurementImpl(client);
        }
        return null;
    }

    /**
     * Implemented by MeasurementImpl to start an event registration and return its future.
     */
    public abstract ResultFuture registerEvent(Uri uri, InputEvent inputEvent);
}
