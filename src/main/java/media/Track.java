package media;

/** One track's output, as a ChunkSource hands it out. Nothing is called through it yet. */
public interface Track {
}
