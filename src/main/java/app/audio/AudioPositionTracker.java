/*
 * Tracks how many audio frames an AudioTrack has played, turning the track's 32-bit playback head
 * into a steadily growing 64-bit count. getPlaybackPosition does the work: it either extrapolates
 * from elapsed time, or reads the head and corrects for passthrough pauses, stalled heads on older
 * platforms and 32-bit wrap-around. It keeps lastRawPosition, wrapCount, passthroughOffset and
 * stallStartMs between calls. isBeforePlayhead builds on it, so audioTrack must be set before
 * either method is called.
 */
package app.audio;

import android.media.AudioTrack;
import android.os.SystemClock;

import app.adapter2.TypedHolder;
import app.platform.DeviceInfo;

import java.lang.reflect.Method;

public final class AudioPositionTracker {

    public final TypedHolder listener;
    public AudioTrack audioTrack;
    public int sampleRate;
    public int bufferSize;
    public long elapsedMs;
    public boolean hasDrained;
    public long pendingLatency;
    public long maxLatency;
    public long latencyOffset;
    public long resumeElapsedMs;
    public long baseFrameOffset;
    public long endPosition;
    public ImageLoader2 monitor;
    public int outputIndex;
    public boolean isPassthrough;
    public int bufferIndex;
    public long passthroughOffset;
    public long stopTimeMs;
    public long stallStartMs;
    public int frameSize;
    public long lastRawPosition;
    public long wrapCount;
    public long stallThreshold;
    public long lastPausedTime;
    public float playbackSpeed;
    public long lastSampleTimeMs;
    public boolean needsReset;
    public long lastTimestampUpdateMs;
    public boolean ignoreNextSample;
    public boolean isStarted;
    public Method getLatencyMethod;
    public final long[] recentLatencies;

    public AudioPositionTracker(TypedHolder listener) {
        this.listener = listener;
        if (DeviceInfo.SDK_INT >= 18) {
            try {
                // The method is looked up by reflection; if it is absent, getLatencyMethod stays
                // null.
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class[]) null);
            }
            catch (NoSuchMethodException e) {
                // getLatency is not available on this platform
            }
        }
        recentLatencies = new long[10];
    }

    public final long getPlaybackPosition() {
          AudioTrack track = this.audioTrack;
          track.getClass();

          // Estimate frames from the elapsed time while a stop time is set
          if (this.resumeElapsedMs != -9223372036854775807L) {
              // elapsedRealtime is scaled by 1000, so the difference is in microseconds. For
              // example, 500000 µs at sampleRate 48000 gives 24000 frames, and the result is
              // capped at endPosition.
              long elapsedFrames = (SystemClock.elapsedRealtime() * 1000L - this.resumeElapsedMs) * this.sampleRate / 1000000L;
              return Math.min(this.endPosition, this.baseFrameOffset + elapsedFrames);
          }

          // Check PlayState and clamp to 32-bit unsigned int
          int playState = track.getPlayState();
          // Play state 1 is AudioTrack.PLAYSTATE_STOPPED, which reports zero frames.
          if (playState == 1) {
              return 0L;
          }

          long position = track.getPlaybackHeadPosition() & 0xffffffffL;

          // Apply the passthrough offset
          if (this.isPassthrough) {
              // A passthrough track that is paused (state 2) with its head at zero keeps counting
              // from the last raw position instead of jumping back to 0.
              if (playState == 2 && position == 0L) {
                  this.passthroughOffset = this.lastRawPosition;
              }

              position += this.passthroughOffset;
          }

          // Stalled position fix (API < 30)
          if (DeviceInfo.SDK_INT <= 29) {
              // While the track is playing (state 3), a head that drops to zero after being
              // positive is treated as a stall. The last position is returned, and the stall start
              // is recorded only once.
              if (position == 0L && this.lastRawPosition > 0L && playState == 3) {
                  if (this.stallStartMs == -9223372036854775807L) {
                      this.stallStartMs = SystemClock.elapsedRealtime();
                  }
                  return this.lastRawPosition;
              }

              this.stallStartMs = -9223372036854775807L;
          }

          // Wrap around protection
          if (this.lastRawPosition > position) {
              this.wrapCount += 1L;
          }

          this.lastRawPosition = position;
          return position + (this.wrapCount << 32);
      }

    public final boolean isBeforePlayhead(long positionUs) {
        // Each call to getPlaybackPosition may update the wrap and stall state.
        if (positionUs > this.getPlaybackPosition()) {
            return true;
        } else {
            if (this.isPassthrough) {
                AudioTrack track = this.audioTrack;
                track.getClass();
                if (track.getPlayState() == 2 && this.getPlaybackPosition() == 0L) {
                    return true;
                }
            }
            return false;
        }
    }
}
