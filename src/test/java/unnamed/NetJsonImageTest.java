/*
 * Exercises image-loading helpers one at a time: DiskCacheEntry file naming and length text,
 * DataRewinderFactory variants chosen by a constructor number, SampleSizeCalculator scales, and
 * FontFamilyTypefaceCreator building a Typeface by reflection. Each test builds its own objects;
 * the only shared piece is the temporary folder rule, which JUnit renews for every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.nio.ByteBuffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image-loading pieces: disk-cache entries, data rewinders, scaling and typefaces. */
@RunWith(RobolectricTestRunner.class)
public class NetJsonImageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void diskCacheEntryNamesCleanAndDirtyFiles() {
        File directory = folder.getRoot();
        // A cache holding 3 values per key gives each entry three clean files named key.i and
        // three dirty files named key.i.tmp.
        DiskCacheEntry entry = new DiskCacheEntry(new DiskCache(directory, 3), "a");
        assertEquals(new File(directory, "a.0"), entry.cleanFiles[0]);
        assertEquals(new File(directory, "a.2"), entry.cleanFiles[2]);
        assertEquals(new File(directory, "a.2.tmp"), entry.dirtyFiles[2]);
        entry.lengths[0] = 3;
        entry.lengths[2] = 5;
        // Each length is written after a leading space, and a length never set is written as 0,
        // giving " 3 0 5".
        assertEquals(" 3 0 5", entry.getLengths());
    }

    @Test
    public void rewindersHandTheDataBackFromTheStart() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        // Reading one byte moves the position to 1; rewindAndGet must bring it back to 0.
        buffer.get();
        DataRewinderFactory buffers = new DataRewinderFactory(0);
        assertEquals(ByteBuffer.class, buffers.getDataClass());
        assertEquals(0, ((ByteBuffer) buffers.build(buffer).rewindAndGet()).position());
        Object model = new Object();
        // Variant 1 hands back the model unchanged and has no data class.
        assertSame(model, new DataRewinderFactory(1).build(model).rewindAndGet());
        try {
            new DataRewinderFactory(1).getDataClass();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals(ParcelFileDescriptor.class, new DataRewinderFactory(2).getDataClass());
    }

    @Test
    public void centerOutsideScaleIsTheLargerRatio() {
        // The scale is the larger of third/first and fourth/second. For (100, 200, 50, 150) that
        // is max(0.5, 0.75) = 0.75; for (100, 100, 200, 50) it is max(2, 0.5) = 2. Variant 1
        // answers 1 for the same input.
        assertEquals(0.75f, new SampleSizeCalculator(0).calculateScale(100, 200, 50, 150), 0);
        assertEquals(2f, new SampleSizeCalculator(0).calculateScale(100, 100, 200, 50), 0);
        assertEquals(1f, new SampleSizeCalculator(1).calculateScale(100, 200, 50, 150), 0);
    }

    @Test
    public void typefaceFromAFontFamily() throws Exception {
        FontFamilyTypefaceCreator creator = new FontFamilyTypefaceCreator();
        assertNotNull(creator.createFromFamiliesMethod);
        Object family = creator.fontFamilyClass.getConstructor().newInstance();
        // The family is frozen before createTypeface uses it, and the result must be a new
        // typeface rather than Typeface.DEFAULT.
        creator.fontFamilyClass.getMethod("freeze").invoke(family);
        Typeface typeface = creator.createTypeface(family);
        assertNotNull(typeface);
        assertNotSame(Typeface.DEFAULT, typeface);
    }
}
