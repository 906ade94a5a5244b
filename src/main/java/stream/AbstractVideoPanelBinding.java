package stream;

/** The reader of one PID's sections, handing each whole section to its payload reader. */
public final class AbstractVideoPanelBinding {
    public final UserFavoritesBinding reader;

    public AbstractVideoPanelBinding(UserFavoritesBinding reader) {
        this.reader = reader;
    }
}
