// Stand-in for Play services' connection callbacks (BaseGmsClient.BaseConnectionCallbacks, not a
// dependency here).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
