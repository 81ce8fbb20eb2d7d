package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultWithPayload extends SafeParcelableBase {

    public final static Parcelable.Creator<ResultWithPayload> CREATOR = new IndexedParcelCreator(6);

    public ResultWithPayload(int statusCode, PayloadParcel payload) {
        this.statusCode = statusCode;
        this.payload = payload;
    }

    public final int statusCode;

    public final PayloadParcel payload;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes a length-prefixed header; finishObjectHeader back-fills the size from the
        // returned start position.
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        // Field ids 1 and 2 must stay stable so readers created by CREATOR can decode them.
        ParcelUtils.writeInt(dest, 1, statusCode);
        ParcelUtils.writeParcelable(dest, 2, payload, flags);
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
