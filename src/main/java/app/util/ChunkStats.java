package app.util;

/**
 * A pair of counts, named by the role kind gives it. Kind 4: a track selection's total tracks and
 * how many of them are excluded now. Other kinds: a group of QR error-correction blocks, count
 * blocks of dataCodewords data codewords each.
 */
public final class ChunkStats {
    public final int kind;
    public final int total;
    public final int excluded;
    public final int count;
    public final int dataCodewords;

    public ChunkStats(int first, int second, int kind) {
        this.kind = kind;
        this.total = first;
        this.excluded = second;
        this.count = first;
        this.dataCodewords = second;
    }
}
