/*
 * Holds a name and an optional list of strings and writes them to a Parcel in the SafeParcelable
 * field format. The items go in field 1 and the name in field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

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
      // beginObjectHeader and finishObjectHeader bracket every field written between them, so all
      // writes must happen in between.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      List items = this.items;
      // A null list is left out of the parcel rather than written as null, so a reader finds field
      // 1 absent.
      if (items != null) {
         SafeParcelWriter.writeStringList(parcel, 1, items, false);
      }

      SafeParcelWriter.writeString(parcel, 2, this.name, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
