package unnamed;

import java.util.ArrayList;

import app.ralvanix.ralvanix.MainActivity;

/**
 * One class for many small event tasks; kind picks the task, and first, second and time hold its
 * operands, whose types depend on kind. Kind 22 made with the activity
 * answers Dart's calls on the share channel; the player's event actions (kinds 12, 20, 22) and the
 * offline region's forwarded output event (made with a token) are the others.
 */
public final class EventTask implements MethodCallHandler {
    /** The kind of a task made with a token, regions and a region id. */
    public static final int TOKEN_KIND = 26;

    public final int kind;
    public final Object first;
    public final Object second;
    public final long time;

    public EventTask(int kind) {
        this(kind, null);
    }

    public EventTask(int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = null;
        this.time = 0L;
    }

    public EventTask(Object token, Object regions, long regionId) {
        this.kind = TOKEN_KIND;
        this.first = token;
        this.second = regions;
        this.time = regionId;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultSink result) {
        switch (kind) {
            case 22: {
                // the share channel: Dart reads the paths of the files shared last
                if (first instanceof MainActivity && "getSharedFiles".equals(call.method)) {
                    result.succeed(new ArrayList<Object>(((MainActivity) first).pendingShares));
                } else {
                    result.notImplemented();
                }
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }
}
