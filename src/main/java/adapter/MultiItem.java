package adapter;

/** The mixed-row item type under the name the comment beans implement; the same as {@link entity.MultiItem}. */
public interface MultiItem extends entity.MultiItem {
}
