/*
 * Rebuilds ExpandedSavedState objects and arrays of them from parcels; both methods ignore kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Restores saved view states from parcels; kind 2 is ExpandedSavedState. */
public final class SavedStateCreator implements Parcelable.Creator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The state is read from the parcel's current position by ExpandedSavedState's
        // constructor.
        return new ExpandedSavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ExpandedSavedState[size];
    }
}
