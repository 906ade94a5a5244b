package featured;

/** Posted on the event bus when an episode picked for offline play has no finished download. */
public class FeaturedViewModel {
}
