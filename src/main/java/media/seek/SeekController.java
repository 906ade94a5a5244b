/*
 * Drives a byte-range search for a target time: setPendingSeek opens a PendingSeek spanning the
 * configured bounds, and each handleSeek call probes through the Seeker callback, narrowing floor
 * or ceiling until the window fits linearThreshold or a hit is found. handleSeek returns 0 to keep
 * reading here, or 1 after writing a new position into the PositionHolder.
 */
package media.seek;

import check.Assertions;

import media.extractor.ExtractorInput;
import media.extractor.PendingSeek;
import media.extractor.PositionHolder;
import media.extractor.SeekBounds;
import media.extractor.SeekResult;
import media.extractor.Seeker;
import media.extractor.TargetTimeConverter;

import java.io.IOException;

public final class SeekController {
    public final Seeker callback;
    public final int linearThreshold;
    public final SeekBounds bounds;
    /**
     * Null when no search is active; every finishing path of handleSeek clears it.
     */
    public PendingSeek pendingSeek;

    /**
     * Returns 0 when the input is already at reference; otherwise stores reference in outPosition
     * and returns 1, e.g. input at 1000 and reference 5000 yield position 5000 and 1.
     */
    public static int checkSeekPosition(ExtractorInput extractorInput, long reference, PositionHolder outPosition) {
        if (reference == extractorInput.position) {
            return 0;
        }
        outPosition.position = reference;
        return 1;
    }

    /**
     * Masking with 255 stops sign extension, so bytes 0x80 0x00 0x00 0x01 give 0x80000001.
     */
    public static int readBigEndianInt(byte[] buffer, int position) {
        return (buffer[position] & 255) << 24 | (buffer[position + 1] & 255) << 16 |
                (buffer[position + 2] & 255) << 8 | buffer[position + 3] & 255;
    }

    public final int handleSeek(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        while (true) {
            PendingSeek pendingSeek2 = this.pendingSeek;
            // setPendingSeek must have run first.
            Assertions.checkNotNull(pendingSeek2);
            long floorPosition = pendingSeek2.floorPosition;
            long ceilingPosition = pendingSeek2.ceilingPosition;
            long nextSearchPosition = pendingSeek2.nextSearchPosition;
            // Once floor and ceiling are within linearThreshold bytes, the search ends at the
            // floor position.
            if (ceilingPosition - floorPosition <= this.linearThreshold) {
                this.pendingSeek = null;
                this.callback.onSeekFinished();
                return checkSeekPosition(extractorInput, floorPosition, positionHolder);
            }
            long position = nextSearchPosition - extractorInput.position;
            // Targets behind the read position or more than 262144 bytes ahead are not skipped;
            // the caller is asked to reposition, and the kept pendingSeek lets the next call
            // resume.
            if (position < 0 || position > 262144) {
                return checkSeekPosition(extractorInput, nextSearchPosition, positionHolder);
            }
            extractorInput.skipFully((int) position);
            // Peeking restarts from the read position so the callback scans from
            // nextSearchPosition.
            extractorInput.peekBufferPosition = 0;
            SeekResult seek = this.callback.seek(extractorInput, pendingSeek2.targetTime);
            switch (seek.type) {
                case -3:
                    this.pendingSeek = null;
                    this.callback.onSeekFinished();
                    return checkSeekPosition(extractorInput, nextSearchPosition, positionHolder);
                case -2:
                    // The result marks a lower bound, so the floor moves up and the next position
                    // is interpolated again.
                    pendingSeek2.floorTime = seek.timeUs;
                    pendingSeek2.floorPosition = seek.position;
                    pendingSeek2.nextSearchPosition = PendingSeek.interpolate(pendingSeek2.targetTime, pendingSeek2.floorTime, pendingSeek2.ceilingTime, pendingSeek2.floorPosition, pendingSeek2.ceilingPosition, pendingSeek2.approxBytesPerFrame);
                    break;
                case -1:
                    // -1 moves the ceiling down instead.
                    pendingSeek2.ceilingTime = seek.timeUs;
                    pendingSeek2.ceilingPosition = seek.position;
                    pendingSeek2.nextSearchPosition = PendingSeek.interpolate(pendingSeek2.targetTime, pendingSeek2.floorTime, pendingSeek2.ceilingTime, pendingSeek2.floorPosition, pendingSeek2.ceilingPosition, pendingSeek2.approxBytesPerFrame);
                    break;
                case 0:
                    // A hit is skipped to directly when it lies within 262144 bytes ahead;
                    // otherwise the returned 1 asks for a reposition.
                    long skip = seek.position - extractorInput.position;
                    if (skip >= 0 && skip <= 262144) {
                        extractorInput.skipFully((int) skip);
                    }
                    this.pendingSeek = null;
                    this.callback.onSeekFinished();
                    return checkSeekPosition(extractorInput, seek.position, positionHolder);
                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    public SeekController(TargetTimeConverter targetTimeConverter, Seeker seeker, long duration, long floorTime, long ceilingTime,
                          long floorPosition, long ceilingPosition, int threshold) {
        this.callback = seeker;
        this.linearThreshold = threshold;
        this.bounds = new SeekBounds(targetTimeConverter, duration, floorTime, ceilingTime, floorPosition, ceilingPosition);
    }

    /**
     * Repeating the active seek time keeps the narrowed window; any other time starts over from
     * the full bounds.
     */
    public final void setPendingSeek(long seekTimeUs) {
        PendingSeek current = pendingSeek;
        if (current != null && current.seekTimeUs == seekTimeUs) {
            return;
        }
        SeekBounds seekBounds = bounds;
        long targetTime = seekBounds.timeConverter.timeUsToTargetTime(seekTimeUs);
        pendingSeek = new PendingSeek(seekTimeUs, targetTime, seekBounds.floorTime, seekBounds.ceilingTime,
                seekBounds.floorPosition, seekBounds.ceilingPosition);
    }
}
