package album;

/** The shared album state that the web bridge touches before answering a page. */
public final class AlbumManager {
    private static final AlbumManager INSTANCE = new AlbumManager();

    private AlbumManager() {
    }

    public static AlbumManager getInstance() {
        return INSTANCE;
    }
}
