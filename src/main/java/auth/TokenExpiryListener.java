package auth;

/** Told when the play credentials of a video have expired, so fresh ones can be fetched. */
public interface TokenExpiryListener {
    void onTokenExpired();
}
