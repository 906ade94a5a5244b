package album;

/** The watch-history entry under the name the history store writes; the same record as {@link CacheFile}. */
public class VideoHistoryItem extends CacheFile {
}
