package token;

/** The signed-in user's token as last loaded by SessionManager.init; null when signed out. */
public final class TokenStore {
    public static volatile String token;

    private TokenStore() {
    }
}
