package media.extractor;

/**
 * What a stream's header tells about its frames: channel count, sample rate with the codes that
 * frame headers give for it and the sample size, block and frame size limits, and the position
 * that stands for the stream's end.
 */
public final class StreamInfo {
    public int channels;
    public int sampleRate;
    /** Frame-header code of the sample rate (1..11). */
    public int sampleRateKey;
    /** Frame-header code of the bits per sample (1..7). */
    public int bitsPerSampleKey;
    public int maxBlockSize;
    public int maxFrameSize;
    public long endPosition;
}
