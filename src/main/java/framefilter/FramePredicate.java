package framefilter;

/** Chooses which ID3 frames are decoded; the others are skipped. */
public interface FramePredicate {

    /** majorVersion is the tag's ID3v2 version (2, 3 or 4), frameId the frame's 3 or 4 letter id. */
    boolean accept(int majorVersion, String frameId);
}
