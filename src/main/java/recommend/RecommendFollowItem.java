package recommend;

/** A recommended account to follow, ordered by rank, then order, then key (see SortComparator). */
public final class RecommendFollowItem {
    public int rank;
    public int order;
    public String key;
}
