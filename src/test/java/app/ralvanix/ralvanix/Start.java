/*
 * Runs the app by hand rather than checking it: no assertion is made and all output goes to
 * standard out. It builds MainActivity from an ACTION_MAIN or share intent and waits for the share
 * to reach Dart. It then prints every message sent so far and the getSharedFiles reply. Last, it
 * can play a biometric authenticate call and a URL launch, each chosen by a system property.
 */
package app.ralvanix.ralvanix;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

import unnamed.BiometricPlugin;
import unnamed.MessengerHolder;
import unnamed.MethodCallChannel;
import unnamed.TaggedValueCodec;
import unnamed.UrlLauncher;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: launches MainActivity under Robolectric with the Flutter engine stand-in,
 * shares the files named in -Dshare (separated by commas) as one ACTION_SEND_MULTIPLE, and prints
 * what reaches the Dart side. Run: mvn -q test -Dtest=Start -Dshare=a.jpg,b.pdf
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // With no -Dshare the activity starts as a plain launch.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String share = System.getProperty("share", "");
        if (!share.isEmpty()) {
            // The provider is registered only when there is something to share.
            Robolectric.setupContentProvider(SharedFilesProvider.class, SharedFilesProvider.AUTHORITY);
            List<File> files = new ArrayList<>();
            for (String name : share.split(",")) {
                // Names are trimmed, so "a.jpg, b.pdf" works, and made absolute against the
                // working directory.
                files.add(new File(name.trim()).getAbsoluteFile());
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, SharedFilesProvider.share(files.toArray(new File[0])));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("MainActivity started; channels: " + activity.methodChannel.name);
        MessengerHolder messenger = activity.messenger();
        // The share is copied on its own thread, then handed to the main thread.
        for (int i = 0; i < 100 && !share.isEmpty() && messenger.sent.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MethodCallChannel channel = activity.methodChannel;
        // Iterates a snapshot; each message is printed with its channel and decoded as [method,
        // args].
        for (MessengerHolder.Sent sent : new ArrayList<>(messenger.sent)) {
            System.out.println("to Dart on " + sent.channel + ": " + channel.decodeCall(sent.message));
        }
        ByteBuffer[] reply = new ByteBuffer[1];
        // The reply holder is read right after the send, so this relies on getSharedFiles being
        // answered at once.
        messenger.sendFromDart(channel.name, channel.encodeCall("getSharedFiles", null), r -> reply[0] = r);
        System.out.println("shared files, as Dart reads them: " + channel.decodeReply(reply[0]));
        authenticateAndLaunch(activity, messenger);
    }

    /**
     * -Dauthenticate=success|error: Dart's authenticate call, the start acting for the sensor (an
     * error comes after a failed attempt); -Dlaunch=URL: Dart's URL launch.
     */
    private static void authenticateAndLaunch(MainActivity activity, MessengerHolder messenger) {
        String authenticate = System.getProperty("authenticate", "");
        if (!authenticate.isEmpty()) {
            MethodCallChannel auth = new MethodCallChannel(messenger, BiometricPlugin.CHANNEL);
            // The callback only prints; it runs when the prompt's outcome is delivered, after the
            // idles below.
            messenger.sendFromDart(auth.name, auth.encodeCall("authenticate", Map.of("title", "Unlock")),
                    r -> System.out.println("authenticate, as Dart reads it: " + auth.decodeReply(r)));
            // Runs the main looper so the prompt is up before the sensor outcome is played.
            shadowOf(Looper.getMainLooper()).idle();
            if (authenticate.equals("success")) {
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else {
                // Any value other than "success" takes this path, not just "error".
                ShadowBiometricPrompt.failCurrentSessionOnce();
                shadowOf(Looper.getMainLooper()).idle();
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        String launch = System.getProperty("launch", "");
        if (!launch.isEmpty()) {
            // A codec of its own encodes the message [url, empty options map] that goes on
            // UrlLauncher.CHANNEL, and decodes the reply.
            TaggedValueCodec codec = new TaggedValueCodec(0);
            messenger.sendFromDart(UrlLauncher.CHANNEL, codec.encodeMessage(List.of(launch, Map.of())),
                    r -> System.out.println("launchUrl, as Dart reads it: " + codec.decodeMessage(r)));
            // Prints the intent the launch started, or null if no activity was started.
            System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
        }
    }
}
