package app.media.seek;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import r4.NumberUtil;

public final class ConstantBitrateSeekMap implements DataEndSeekMap, SeekMap {

    public final int bitrate;
    public final long inputLength;
    public final long firstFramePosition;
    public final long dataSize;
    public final long durationUs;
    public final int bytesPerFrame;

    /**
     * @param inputLength The length of the stream in bytes, or -1 if unknown.
     * @param firstFramePosition The position of the first frame in the stream.
     * @param bitrate The bitrate in bits per second.
     * @param bytesPerFrame The size of a frame in bytes, or -1 to seek to any byte.
     */
    public ConstantBitrateSeekMap(
            long inputLength, long firstFramePosition, int bitrate, int bytesPerFrame) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // -1 becomes 1, so seeks may land on any byte and the divisions below never divide by
        // zero.
        this.bytesPerFrame = bytesPerFrame == -1 ? 1 : bytesPerFrame;
        this.bitrate = bitrate;
        if (inputLength == -1L) {
            dataSize = -1L;
            // Unknown duration.
            durationUs = -9223372036854775807L;
        } else {
            // Excludes the bytes before the first frame.
            dataSize = inputLength - firstFramePosition;
            // Example: a 1,000,000-byte stream, first frame at 40,000, 128,000 bps gives 960,000 ×
            // 8,000,000 / 128,000 = 60,000,000 µs.
            durationUs = getTimeUs(inputLength);
        }
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1L;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        // Positions before the first frame map to 0. Multiplying first keeps precision. bitrate
        // must be non-zero.
        return Math.max(0L, position - firstFramePosition) * 8000000L / bitrate;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // With an unknown length, the only seek point is the first frame at time 0.
        if (dataSize == -1L) {
            SeekPoint startPoint = new SeekPoint(0L, firstFramePosition);
            return new SeekPoints(startPoint, startPoint);
        }
        // Example: 128,000 bps and 10,000,000 µs give 160,000 bytes.
        long positionOffset = bitrate * timeUs / 8000000L;
        // Round down to a frame boundary, keeping at least one whole frame before the end.
        long targetPosition = NumberUtil.k(positionOffset / bytesPerFrame * bytesPerFrame, 0L, dataSize - bytesPerFrame) + firstFramePosition;
        long firstSeekTimeUs = getTimeUs(targetPosition);
        SeekPoint firstSeekPoint = new SeekPoint(firstSeekTimeUs, targetPosition);
        // A single point is returned when it already reaches the target time, or when the next
        // frame would run past the input.
        if (firstSeekTimeUs >= timeUs
                || targetPosition + bytesPerFrame >= inputLength) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            long secondSeekPosition = targetPosition + bytesPerFrame;
            long secondSeekTimeUs = getTimeUs(secondSeekPosition);
            SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
