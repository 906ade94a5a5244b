package identifier;

/**
 * Counts the device-id queries (OAID, VAID, AAID) made since the last report, by outcome. The
 * counters are sent as one row to the vendor's id provider and then reset (TaskRunner kind 24).
 */
public final class IdentifierStatistics {
    public static int oaidQueryCount;
    public static int oaidSuccessCount;
    public static int oaidFailureCount;
    public static int oaidEmptyCount;
    public static int vaidQueryCount;
    public static int vaidSuccessCount;
    public static int vaidFailureCount;
    public static int vaidEmptyCount;
    public static int aaidQueryCount;
    public static int aaidSuccessCount;
    public static int aaidFailureCount;
    public static int aaidEmptyCount;

    /** Where the report row is written. */
    public static IdentifierDatabase database;

    /** One id's counts as the report's column value: query,success,failure,empty. */
    public static String buildStatistics(IdentifierStatistics statistics, int query, int success, int failure, int empty) {
        return query + "," + success + "," + failure + "," + empty;
    }
}
