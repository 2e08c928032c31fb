// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzbh is an ad listener: zze reports a failed load with its code.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {

    void zze(int errorCode) throws RemoteException;
}
