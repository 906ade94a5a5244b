package album;

/** The saved-position callback under the name the player and download screens implement. */
public interface ShareClickListener extends ProgressCallback {
}
