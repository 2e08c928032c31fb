/*
 * Turns a component of this app's package on or off at runtime through PackageManager, logging the
 * outcome under TAG. Any exception from the lookup or the setting change is caught and logged, so
 * callers never see a failure.
 */
package app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ComponentStateHelper {

    public static final String TAG = w1.WorkLogger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean z) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, cls.getName());
            // 1 and 2 are PackageManager's COMPONENT_ENABLED_STATE_ENABLED and _DISABLED; the flag
            // 1 passed below is DONT_KILL_APP, so the app keeps running.
            int i = z ? 1 : 2;
            packageManager.setComponentEnabledSetting(componentName, i, 1);
            w1.WorkLogger.get().debug(TAG, String.format("%s %s", cls.getName(), z ? "enabled" : "disabled"));
        } catch (Exception e) {
            w1.WorkLogger.get().debug(TAG, String.format("%s could not be %s", cls.getName(), z ? "enabled" : "disabled"), e);
        }
    }
}
