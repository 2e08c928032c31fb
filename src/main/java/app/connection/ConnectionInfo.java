package app.connection;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import auth.result.CheckResult;

/**
 * Debug settings of a consent request: the debug geography and the ids of the test devices.
 */
public final class ConnectionInfo {
    public final Context context;
    public int debugGeography;
    public Object testDeviceIds = new ArrayList<String>();

    public ConnectionInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The settings, marked allowed when this device is one of the test devices. */
    public final CheckResult build() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new CheckResult(((List) testDeviceIds).contains(deviceId), this);
    }
}
