package pay;

/** Told when a payment step is over, so the loading view it showed can go. */
public interface LoadingCallback {

    void hideLoading();
}
