package media;

/** Told once an ImageLoader2 is prepared. */
public interface PrepareListener {
    void prepared();
}
