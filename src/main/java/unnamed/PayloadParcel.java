package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The payload of a ResultWithPayload: a safe-parcelable of a kind the service picks. */
public abstract class PayloadParcel extends AbstractSafeParcelable {
}
