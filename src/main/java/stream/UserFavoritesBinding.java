package stream;

import common.TimeAdjuster;
import extractor.OutputSink;
import transform.BitSource;

/** Reads the payload of the program-specific sections (PAT, PMT) of a transport stream. */
public interface UserFavoritesBinding {
    /** Called once before the first section, with where the reader's tracks go. */
    void onStart(TimeAdjuster timeAdjuster, OutputSink outputSink, TrackIdSource trackIdSource);

    /** Consumes one whole section, starting at its table id. */
    void parsePat(BitSource section);
}
