// Stand-in for play-services-base's parcel helpers (not a dependency here).
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class zac {

    private zac() {
    }

    /** Reads an optional parcelable: a 0 flag means null. */
    public static <T extends Parcelable> T zaa(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
