package H3;

/** A player, as its listeners see it when told of a batch of events. */
public interface d_2 {
}
