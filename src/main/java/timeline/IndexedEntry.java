package timeline;

/** An entry of a source that has an index; SortComparator kind 5 orders by that index. */
public class IndexedEntry {
    public Source source;

    /** Where the entry comes from, with its position. */
    public static class Source {
        public int index;
    }
}
