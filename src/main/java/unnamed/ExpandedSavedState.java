/*
 * Saved view state that adds one expanded flag after the View.BaseSavedState data. The parcel
 * constructor and writeToParcel must keep the same order: superclass state first, then one byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ExpandedSavedState extends View.BaseSavedState {

  public static final Parcelable.Creator<ExpandedSavedState> CREATOR =
      new SavedStateCreator(2);
  
  public boolean expanded;

  /**
   * Reads the superclass state, then the expanded flag.
   */
  public ExpandedSavedState(Parcel in) {
    super(in);
    // Any nonzero byte reads as true. writeToParcel writes only 1 or 0.
    this.expanded = in.readByte() != 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeByte((byte) (this.expanded ? 1 : 0));
  }

  public ExpandedSavedState(Parcelable superState) {
    super(superState);
  }
}
