/*
 * Relays AudioTrack stream-event callbacks to the owning sink's listener set. Data requests and
 * tear-down post an identical event, and presentation end posts a different one.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioStreamEventForwarder extends AudioTrack.StreamEventCallback {
    public final DefaultAudioSink owner;

    public AudioStreamEventForwarder(DefaultAudioSink owner) {
        super();
        this.owner = owner;
    }

    /**
     * owner.listener must be an AudioSinkListener, or the cast throws ClassCastException on the
     * callback thread.
     */
    public void onDataRequest(AudioTrack audioTrack, int size) {
        ((AudioSinkListener) owner.listener).listeners.sendEvent(-1, new gi(12));
    }

    public void onPresentationEnded(AudioTrack audioTrack) {
        ((AudioSinkListener) owner.listener).listeners.sendEvent(-1, new gi(13));
    }

    public void onTearDown(AudioTrack audioTrack) {
        ((AudioSinkListener) owner.listener).listeners.sendEvent(-1, new gi(12));
    }
}
