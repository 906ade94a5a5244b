package core;

/** Build marker of the id service glue; read before each service call. */
public final class FeaturedFragment {
    public static int marker;

    private FeaturedFragment() {
    }
}
