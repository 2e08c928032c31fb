// Stand-in for androidx.profileinstaller's receiver (not a dependency here, and not registered by
// this app): app.utils.TaggedWrapper reports install results to it through setResultCode.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No profile is installed by this stand-in.
    }
}
