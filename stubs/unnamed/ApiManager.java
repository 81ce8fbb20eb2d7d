package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the Play services location stand-in: runs the operations that clients send as message 8
 * on the main looper, in order.
 */
public final class ApiManager {
    public final AtomicInteger sequence = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) {
            return false;
        }
        ApiMessage apiMessage = (ApiMessage) message.obj;
        apiMessage.operation.run(apiMessage.client);
        return true;
    });

    /** The stand-in keeps no call statistics. */
    public void trackCall(TaskSource source, int methodKey, LocationClient client) {
    }
}
