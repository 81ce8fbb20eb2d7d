package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Base of the operation results; also starts coroutines. */
public abstract class ResultBase {
    /** Starts block on receiver, reporting its outcome to completion; a failure at start resumes completion with it. */
    public static void startCancellable(Function2 block, Object receiver, Continuation completion) {
        try {
            DispatchedResumer.resumeCancellableWith(Unit.INSTANCE,
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)));
        } catch (Throwable failure) {
            completion.resumeWith(kotlin.ResultKt.createFailure(failure));
        }
    }

    /** A camera position as Dart reads it (null stays null): target [lat, lng], zoom, tilt, bearing. */
    public static Map<String, Object> toMap(org.maplibre.android.camera.CameraPosition position) {
        if (position == null) return null;
        Map<String, Object> map = new HashMap<>();
        map.put("target", java.util.Arrays.asList(position.target.latitude, position.target.longitude));
        map.put("zoom", position.zoom);
        map.put("tilt", position.tilt);
        map.put("bearing", position.bearing);
        return map;
    }
}
