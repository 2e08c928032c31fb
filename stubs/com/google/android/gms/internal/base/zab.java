// Stand-in for play-services-base's binder stub base (not a dependency here): a Binder that is
// its own interface and hands each transaction to zaa.
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {

    protected zab(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return zaa(code, data, reply, flags);
    }

    protected boolean zaa(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
