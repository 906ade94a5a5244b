package scoring;

/** A candidate with its position and score; SortComparator kinds 12 and 13 order by these. */
public class Candidate {
    public int index;
    public float score;
}
