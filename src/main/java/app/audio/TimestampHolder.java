/*
 * Pairs an AudioTrack with one reusable AudioTimestamp and fields for the last frame position and
 * times; the constructor sets only the track and the timestamp.
 */
package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class TimestampHolder {

    public final AudioTimestamp timestamp;
    public long lastTimeMs;
    public long lastFramePosition;
    public long lastNanoTime;
    public final AudioTrack track;

    public TimestampHolder(AudioTrack track) {
        this.track = track;
        timestamp = new AudioTimestamp();
    }

}
