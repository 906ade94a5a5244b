package entity;

/** A list row that names its own view type, for adapters that mix several row layouts. */
public interface MultiItem {
    int getItemType();
}
