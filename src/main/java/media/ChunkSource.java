package media;

/**
 * A source of media chunks that also receives a stream's tracks: it walks its chunks with next and
 * tells each chunk's time span, and takes the tracks and seek data that a reader finds.
 */
public interface ChunkSource {
    /** Moves to the next chunk; false when there is none. */
    boolean next();

    long getChunkStartTimeUs();

    long getChunkEndTimeUs();

    /** The output for the track with the given id and type. */
    Track track(int index, int type);

    /** Called once all tracks have been announced. */
    void endTracks();

    /** Takes the stream's seek data. */
    void onSubscribe(SampleHolder holder);
}
