package parcel;

import androidx.collection.ArrayMap;

/**
 * androidx.versionedparcelable VersionedParcel, as ParcelWriter extends it: the caches of read
 * methods (a), write methods (b) and parcelizer classes (c) that sub-parcels share, and the three
 * framing calls.
 */
public abstract class VersionedParcel {
    public final ArrayMap a;
    public final ArrayMap b;
    public final ArrayMap c;

    public VersionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.a = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    /** createSubParcel */
    public abstract VersionedParcel createSubParcel();

    /** readField: moves to the field with fieldId; false when it is absent. */
    public abstract boolean readField(int fieldId);

    /** setOutputField: starts writing the field with fieldId. */
    public abstract void setOutputField(int fieldId);
}
