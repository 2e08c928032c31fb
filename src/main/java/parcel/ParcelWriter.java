/*
 * Reads and writes versioned fields in an Android Parcel. setOutputField opens a field by writing
 * a zero size slot and its id, then back-fills the previous field's size. readField walks those
 * headers forward to a requested id. createSubParcel makes a nested reader over the same parcel
 * with an indented prefix.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import parcel.VersionedParcel;

/**
 * {@link Parcel}-backed reader and writer that frames every field with its size and id.
 */
public final class ParcelWriter extends VersionedParcel {

    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each field id to the parcel position of that field's size slot.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startPosition;
    public final int endPosition;

    public int position;
    public int currentFieldId = -1;
    public int nextFieldId = -1;

    public ParcelWriter(Parcel parcel, int position, int endPosition, String prefix,
                         ArrayMap fieldMap, ArrayMap sizeMap, ArrayMap versionMap) {
        super(fieldMap, sizeMap, versionMap);
        this.parcel = parcel;
        this.position = position;
        this.startPosition = position;
        this.endPosition = endPosition;
        this.prefix = prefix;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public final ParcelWriter createSubParcel() {
        // The child ends where the parent's last skipped field ends, or at the parent's end if the
        // parent has not moved.
        return new ParcelWriter(parcel, parcel.dataPosition(),
                position == startPosition ? endPosition : position, prefix + "  ",
                a, b, c);
    }

    @Override
    public final boolean readField(int fieldId) {
        while (position < endPosition) {
            if (nextFieldId == fieldId) {
                return true;
            }
            // Stops early when the next id sorts after the wanted one as decimal text; "10" sorts
            // before "9", so a search for 9 passes over field 10.
            if (String.valueOf(nextFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            nextFieldId = parcel.readInt();
            // size counts the whole field including its 8-byte header, so this jumps to the next
            // header; on a match the parcel sits just past the id, at the value.
            position += size;
        }
        return nextFieldId == fieldId;
    }

    @Override
    public final void setOutputField(int fieldId) {
        if (currentFieldId >= 0) {
            int position = offsets.get(currentFieldId);
            int currentPosition = parcel.dataPosition();
            parcel.setDataPosition(position);
            // Size of the finished field from its slot to here: a field opened at 100 with a
            // 4-byte value gives 112 - 100 = 12.
            parcel.writeInt(currentPosition - position);
            parcel.setDataPosition(currentPosition);
        }

        currentFieldId = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
