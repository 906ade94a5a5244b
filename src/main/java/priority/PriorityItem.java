package priority;

/** An item ranked by priority; SortComparator kind 4 puts the higher priority first. */
public class PriorityItem {
    public int priority;
}
