package app.selection;

/**
 * What a failed load tells the retry policy: the error (an IOException) and how many times the
 * load has failed in a row.
 */
public final class SelectionManager {
    public final Object error;
    public final int errorCount;

    public SelectionManager(Object error, int errorCount) {
        this.error = error;
        this.errorCount = errorCount;
    }
}
