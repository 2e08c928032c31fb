package parcel;

import androidx.collection.ArrayMap;

/**
 * androidx.versionedparcelable VersionedParcel, as ParcelWriter extends it: the caches of read
 * methods (a), write methods (b) and parcelizer classes (c) that sub-parcels share, and the three
 * framing calls.
 */
public abstract class a_2 {
    public final ArrayMap a;
    public final ArrayMap b;
    public final ArrayMap c;

    public a_2(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.a = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    /** createSubParcel */
    public abstract a_2 a();

    /** readField: moves to the field with fieldId; false when it is absent. */
    public abstract boolean e(int fieldId);

    /** setOutputField: starts writing the field with fieldId. */
    public abstract void h(int fieldId);
}
