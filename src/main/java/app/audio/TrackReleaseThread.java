/*
 * Flushes and releases an AudioTrack on its own named thread, then opens the owner's
 * releaseCondition.
 */
package app.audio;

import android.media.AudioTrack;

public final class TrackReleaseThread extends Thread {

    public final AudioSink2 owner;
    public final AudioTrack track;

    public TrackReleaseThread(AudioSink2 owner, AudioTrack audioTrack) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.owner = owner;
        this.track = audioTrack;
    }

    @Override
    public final void run() {
        try {
            track.flush();
            track.release();
        } finally {
            // This runs in finally, so the condition opens even if flush or release throws.
            AudioSink2 owner = this.owner;
            owner.releaseCondition.open();
        }
    }
}
