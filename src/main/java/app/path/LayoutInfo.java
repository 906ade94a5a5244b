package app.path;

/**
 * The layout state that timeline items share: the index of the item being laid out, which is the
 * one whose offset time counts, and the index of the active item.
 */
public final class LayoutInfo {
    public int itemIndex;
    public int activeIndex;
}
