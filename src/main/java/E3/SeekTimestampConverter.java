package E3;

/** Turns a FLAC seek time into the sample number a seek searches for. */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
