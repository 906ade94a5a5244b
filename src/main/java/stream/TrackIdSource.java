package stream;

/** Hands the section readers of a transport stream the ids of the tracks they create. */
public final class TrackIdSource {
}
