/*
 * Plain holder for one app's package, activity, XML name, label and icon.
 */
package iconpack2;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String packageName;
    public String activityName;
    public String xmlName;
    public String label;
    public Drawable icon;
}
