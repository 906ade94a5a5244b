package callback;

/** Told when a piece of work starts and as it progresses. */
public interface Consumer2 {
    void onStart();

    /** progress in percent, 0 to 100. */
    void onProgress(int progress);
}
