package selection;

/**
 * One of the app's merged classes, with the roles its callers use: the video cache's disk usage
 * policy (made by kind, kind 2 at the app's start), and a QR version's error-correction blocks for
 * one level (number: EC codewords per block; value: the block groups, a ChunkStats[]).
 */
public final class SelectionManager {
    public final int kind;
    public final int number;
    public final Object value;

    /** A disk usage policy of the given kind. */
    public SelectionManager(int kind) {
        this.kind = kind;
        this.number = 0;
        this.value = null;
    }

    /** Error-correction blocks: number EC codewords per block, and the block groups. */
    public SelectionManager(int number, Object value) {
        this.kind = 0;
        this.number = number;
        this.value = value;
    }
}
