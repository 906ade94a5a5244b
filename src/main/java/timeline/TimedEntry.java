package timeline;

/** An entry at a point in time; SortComparator kind 6 orders by time, oldest first. */
public class TimedEntry {
    public long time;
}
