/*
 * Holds the changeable output settings for one audio sink, starting either from defaults or copied
 * from another instance.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioRouteState {

    public final AudioOutput audioSink;

    public AudioRouteOptions audioAttributes;

    public AudioDeviceInfo preferredDevice;

    public boolean tunnelingEnabled;

    public int streamType;

    public int sessionId;

    public boolean isPassthrough;

    public int encoding;

    public AudioRouteState(AudioOutput audioSink) {
        super();
        this.audioSink = audioSink;
        // New instances start with the default attributes, stream type 0, and -1 for session id
        // and encoding.
        this.audioAttributes = AudioRouteOptions.DEFAULT;
        this.streamType = 0;
        this.sessionId = -1;
        this.encoding = -1;
    }

    /**
     * Copies field by field; audioSink, attributes and device are shared references, not
     * duplicated.
     */
    public AudioRouteState(AudioRouteState audioRouteState) {
        super();
        this.audioSink = audioRouteState.audioSink;
        this.audioAttributes = audioRouteState.audioAttributes;
        this.preferredDevice = audioRouteState.preferredDevice;
        this.tunnelingEnabled = audioRouteState.tunnelingEnabled;
        this.streamType = audioRouteState.streamType;
        this.sessionId = audioRouteState.sessionId;
        this.isPassthrough = audioRouteState.isPassthrough;
        this.encoding = audioRouteState.encoding;
    }
}
