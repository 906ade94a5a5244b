package media;

/** Seek data of a stream, handed to a ChunkSource. Nothing is called through it yet. */
public interface SampleHolder {
}
