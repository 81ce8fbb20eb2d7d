/*
 * Tests LogForest's static planting. Trees passed to plant receive each message logged through
 * rootTree. A planting that includes null, or the root itself, throws IllegalArgumentException and
 * leaves the tree snapshot's length unchanged. Recorder captures each message as text and also
 * passes it on to its superclass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** LogForest plants trees, hands them each message, and refuses bad plantings. */
@RunWith(RobolectricTestRunner.class)
public class KotlinLogForestTest {
    static final class Recorder extends LogTree {
        final List<String> lines = new ArrayList<>();

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            lines.add(priority + " " + tag + ": " + message);
            // Passing the message on to LogTree.log is what puts "hello" into ShadowLog, which the
            // first test checks.
            super.log(priority, tag, message, t);
        }
    }

    @Test
    public void plantedTreesReceiveWhatTheRootLogs() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        LogForest.plant(first, second);
        LogForest.rootTree.log(Log.WARN, "Tag", "hello", null);
        // Log.WARN is 5, hence the leading 5.
        assertEquals(List.of("5 Tag: hello"), first.lines);
        assertEquals(List.of("5 Tag: hello"), second.lines);
        assertEquals("hello", ShadowLog.getLogsForTag("Tag").get(0).msg);
    }

    @Test
    public void plantingNullOrTheRootIsRefusedAndChangesNothing() {
        int before = LogForest.treeSnapshot.length;
        try {
            // The valid tree listed before the null is not kept either, as the unchanged snapshot
            // length at the end shows.
            LogForest.plant(new Recorder(), null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("trees contained null", expected.getMessage());
        }
        try {
            LogForest.plant(LogForest.rootTree);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Cannot plant Timber into itself.", expected.getMessage());
        }
        assertEquals(before, LogForest.treeSnapshot.length);
    }
}
