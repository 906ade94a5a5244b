package media.extractor;

/** Turns a seek time into the value a seek searches for, such as a sample number. */
public interface TargetTimeConverter {
    long timeUsToTargetTime(long timeUs);
}
