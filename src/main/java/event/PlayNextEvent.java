package event;

/** Posted by the player when an episode has played to its end, so the next one starts. */
public class PlayNextEvent {
}
