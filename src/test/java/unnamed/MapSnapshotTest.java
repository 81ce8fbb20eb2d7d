package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A snapshot of the map comes back to Dart as PNG bytes of the asked size. */
@RunWith(RobolectricTestRunner.class)
public class MapSnapshotTest {
    @Test
    public void snapshotComesBackAsImageBytes() {
        MapTestSupport dart = new MapTestSupport();
        dart.create(true);
        List<?>[] reply = new List<?>[2];
        for (int i = 0; i < 2; i++) {
            int index = i;
            dart.messenger.sendFromDart(MapChannels.PREFIX + dart.viewId + "/takeSnapshot",
                    dart.codec.encodeMessage(Arrays.asList(320L, 200L)), r -> reply[index] = (List<?>) dart.codec.decodeMessage(r));
        }
        // A second request before the first is done replaces it: the first answers an error.
        assertEquals(Arrays.asList("SNAPSHOT_ERROR", "Replaced by a newer snapshot request", null), reply[0]);
        MapTestSupport.idle();
        byte[] png = (byte[]) reply[1].get(0);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(320, image.getWidth());
        assertEquals(200, image.getHeight());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        assertNull(dart.bridge().snapshotter);
    }
}
