package app.path;

/**
 * The layout state that timeline items share: the index of the item being laid out, which is the
 * one whose offset time counts, the index of the active item, and the phase counters that tell
 * items whether their finished state and measured size are still current.
 */
public final class LayoutInfo {
    public int itemIndex;
    public int activeIndex;
    /** The current phase; an item set active in this phase counts as finished. */
    public int phaseIndex;
    /** The current measure phase; sizes measured in an earlier one are stale. */
    public int measurePhase;
}
