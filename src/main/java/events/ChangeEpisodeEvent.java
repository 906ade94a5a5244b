package events;

/** Posted when the playing episode is switched. */
public class ChangeEpisodeEvent {
}
