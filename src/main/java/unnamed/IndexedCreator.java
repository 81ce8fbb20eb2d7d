/*
 * Rebuilds safe-parcelable objects from a parcel, and kind chooses what to build. Kind 5 reads a
 * string list and a name into a ParcelableStringList. Any other kind reads an int into a
 * ResultWithPayload whose payload is null. The reader goes through each field from the object
 * header to the object's end, keeps the fields that its kind knows and skips all others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads safe-parcelables back: kind 5 a ParcelableStringList, kind 6 a ResultWithPayload. A
 * ResultWithPayload's payload has no concrete class in the program, so its field is skipped.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        String name = null;
        int statusCode = 0;
        // end is the absolute parcel position where this object's data stops, taken from the
        // object header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (kind == 5 && field == 1) {
                items = SafeParcelReader.createStringList(parcel, header);
            } else if (kind == 5 && field == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (kind == 6 && field == 1) {
                statusCode = SafeParcelReader.readInt(parcel, header);
            } else {
                // This also covers field 2 of kind 6, the payload, so the reader stays aligned on
                // the next field header.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading went past end, so a malformed length is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that are missing from the parcel keep their defaults: a null list and name, or
        // status 0.
        return kind == 5 ? new ParcelableStringList(name, items) : new ResultWithPayload(statusCode, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 5 ? new ParcelableStringList[size] : new ResultWithPayload[size];
    }
}
