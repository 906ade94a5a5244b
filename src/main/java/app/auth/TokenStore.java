package app.auth;

/**
 * The signed-in user's token for the User-Token header, under the name the video card's clicks
 * use: the same token as account.TokenStore's, empty when nobody is signed in.
 */
public abstract class TokenStore extends account.TokenStore {
    public static String getUserToken() {
        return getToken();
    }
}
