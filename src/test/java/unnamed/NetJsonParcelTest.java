/*
 * Round-trips ParcelableStringList and ResultWithPayload through an Android Parcel and their
 * CREATOR objects, and checks that the fields come back as written, including null ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play services safe-parcelables are read back by their creators. */
@RunWith(RobolectricTestRunner.class)
public class NetJsonParcelTest {
    static Object roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is moved back to 0 for the
        // creator to read from the first byte.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void stringListsAndResultsRoundTrip() {
        ParcelableStringList list = (ParcelableStringList) roundTrip(
                new ParcelableStringList("scopes", new ArrayList<>(List.of("a", "b"))), ParcelableStringList.CREATOR);
        assertEquals("scopes", list.name);
        assertEquals(List.of("a", "b"), list.items);
        // A null name and a null list come back as null rather than as empty values.
        ParcelableStringList empty = (ParcelableStringList) roundTrip(new ParcelableStringList(null, null), ParcelableStringList.CREATOR);
        assertNull(empty.items);
        assertNull(empty.name);
        // For a result with a null payload, only the status code is compared.
        assertEquals(7, ((ResultWithPayload) roundTrip(new ResultWithPayload(7, null), ResultWithPayload.CREATOR)).statusCode);
    }
}
