package U4;

/** The rank list page's loading-state helper; the page keeps a slot for it. */
public final class LoadingHelper {
}
