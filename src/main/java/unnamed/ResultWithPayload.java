/*
 * Safe-parcelable result that holds a status code as field 1 and a payload as field 2; CREATOR is
 * an IndexedCreator(6) used to rebuild instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultWithPayload extends AbstractSafeParcelable {

    public final static Parcelable.Creator<ResultWithPayload> CREATOR = new IndexedCreator(6);

    public ResultWithPayload(int statusCode, PayloadParcel payload) {
        this.statusCode = statusCode;
        this.payload = payload;
    }

    public final int statusCode;

    public final PayloadParcel payload;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start offset must be handed back to finishObjectHeader so that the object's total
        // length can be written into the header.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, statusCode);
        // With writeNull false, a null payload leaves field 2 out of the parcel instead of writing
        // a null marker.
        SafeParcelWriter.writeParcelable(dest, 2, payload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
