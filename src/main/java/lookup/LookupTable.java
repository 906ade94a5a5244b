package lookup;

/** A table of ids that SortComparator kind 9 reads. */
public final class LookupTable {
    public static int[] ids;
}
