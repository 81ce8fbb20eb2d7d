package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holding a name and an optional list of strings.
 */
public final class ParcelableStringList extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableStringList> CREATOR = new IndexedCreator(5);
   public final List items;
   public final String name;

   public ParcelableStringList(String name, ArrayList items) {
      this.items = items;
      this.name = name;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The outer header wraps all fields and must be closed last. Field 1, the items, is written
      // only when the list is non-null.
      int header = ParcelUtils.beginHeader(parcel, 20293);
      List items = this.items;
      if (items != null) {
         int fieldHeader = ParcelUtils.beginHeader(parcel, 1);
         parcel.writeStringList(items);
         ParcelUtils.endHeader(parcel, fieldHeader);
      }

      ParcelUtils.writeString(parcel, 2, this.name);
      ParcelUtils.endHeader(parcel, header);
   }
}
