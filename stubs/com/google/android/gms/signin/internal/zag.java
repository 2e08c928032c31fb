// Stand-in for the Play services class of this name (not a dependency here): only its parcel
// creator is used, by signin.service.SignInServiceStub, to read a sign-in callback's argument.
// Nothing is sent to this app, so the stand-in reads no fields.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zag implements Parcelable {
    public static final Parcelable.Creator<zag> CREATOR = new Parcelable.Creator<zag>() {
        @Override
        public zag createFromParcel(Parcel parcel) {
            return new zag();
        }

        @Override
        public zag[] newArray(int size) {
            return new zag[size];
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
