package app.ralvanix.ralvanix;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MessengerHolder;
import unnamed.MethodCallChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Files shared to MainActivity are copied to its cache and their paths reach Dart. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Holds the files to share; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // FILES is static and its indexes name the URIs, so it is emptied to start them at 0 again
        // for each test.
        SharedFilesProvider.FILES.clear();
        Robolectric.setupContentProvider(SharedFilesProvider.class, SharedFilesProvider.AUTHORITY);
    }

    private File file(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Waits until the app has sent count messages to Dart; returns the calls, as [method, args]. */
    private static List<List<?>> sentToDart(MainActivity activity, int count) throws Exception {
        MessengerHolder messenger = activity.messenger();
        // Up to 200 rounds of a 10 ms sleep and a main looper run, about 2 s of real time, ending
        // once count messages are in; the sleep lets the copying thread progress, the idle runs
        // what it hands back.
        for (int i = 0; i < 200 && messenger.sent.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<List<?>> calls = new ArrayList<>();
        // A snapshot, so a message added by another thread meanwhile cannot disturb the loop.
        for (MessengerHolder.Sent sent : new ArrayList<>(messenger.sent)) {
            calls.add(activity.methodChannel.decodeCall(sent.message));
        }
        return calls;
    }

    /** The list that Dart reads with getSharedFiles. */
    private static List<?> sharedFiles(MainActivity activity) {
        MethodCallChannel channel = activity.methodChannel;
        ByteBuffer[] reply = new ByteBuffer[1];
        // The reply comes back through the callback; the one-element array lets the lambda store
        // it, and since it is read right after the send, this relies on the call being answered
        // before sendFromDart returns.
        activity.messenger().sendFromDart(channel.name, channel.encodeCall("getSharedFiles", null), r -> reply[0] = r);
        List<?> answer = channel.decodeReply(reply[0]);
        // A reply is [0, result] on success, so element 0 must be 0 and element 1 is the path
        // list.
        assertEquals(0, answer.get(0));
        return (List<?>) answer.get(1);
    }

    private static String read(Object path) throws Exception {
        return new String(Files.readAllBytes(new File((String) path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void sharedFilesReachDartAndASecondShareReplacesThem() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                SharedFilesProvider.share(file("a.txt", "first"), file("b.txt", "second")));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();

        // The first message is a "changed" call with no arguments, sent once the copies exist.
        assertEquals(Arrays.asList("changed", null), sentToDart(activity, 1).get(0));
        List<?> paths = sharedFiles(activity);
        assertEquals(2, paths.size());
        // Paths keep the order of the shared URIs.
        assertEquals("first", read(paths.get(0)));
        assertEquals("second", read(paths.get(1)));
        File copy = new File((String) paths.get(0));
        // The copy takes the name the provider reports as _display_name.
        assertEquals("a.txt", copy.getName());
        // Copies sit one directory below cache/shared, hence the grandparent.
        assertEquals(new File(activity.getCacheDir(), "shared"), copy.getParentFile().getParentFile());
        // the share is taken once: the intent's action is cleared
        assertEquals(null, activity.getIntent().getAction());

        // a second share, of one file, through onNewIntent: the list holds only its copy
        controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM,
                SharedFilesProvider.share(file("c.txt", "third")).get(0)));
        assertEquals("changed", sentToDart(activity, 2).get(1).get(0));
        paths = sharedFiles(activity);
        assertEquals(1, paths.size());
        assertEquals("third", read(paths.get(0)));
    }

    @Test
    public void aFileThatCannotBeReadIsLeftOut() throws Exception {
        // Never created, so share() registers no stream for it and opening it falls through to
        // openFile, which throws FileNotFoundException.
        File gone = new File(folder.getRoot(), "gone.txt");
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                SharedFilesProvider.share(gone, file("kept.txt", "kept")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // The readable file still gets through, and Dart is still told of the change.
        assertEquals("changed", sentToDart(activity, 1).get(0).get(0));
        List<?> paths = sharedFiles(activity);
        assertEquals(1, paths.size());
        assertEquals("kept", read(paths.get(0)));
    }

    @Test
    public void aShareWithoutStreamIsIgnored() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "just text");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // There is nothing to wait for, so a fixed sleep and one looper run give any stray work
        // the chance to send before the check that nothing was sent.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.messenger().sent.isEmpty());
        // Without a stream the intent is left as it came, action included.
        assertEquals(Intent.ACTION_SEND, activity.getIntent().getAction());
        assertTrue(sharedFiles(activity).isEmpty());
    }
}
