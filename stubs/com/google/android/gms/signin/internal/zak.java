// Stand-in for the Play services class of this name (not a dependency here): only its parcel
// creator is used, by signin.service.SignInServiceStub, to read a sign-in callback's argument.
// Nothing is sent to this app, so the stand-in reads no fields.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zak implements Parcelable {
    public static final Parcelable.Creator<zak> CREATOR = new Parcelable.Creator<zak>() {
        @Override
        public zak createFromParcel(Parcel parcel) {
            return new zak();
        }

        @Override
        public zak[] newArray(int size) {
            return new zak[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
