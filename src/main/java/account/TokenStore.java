package account;

import app.media.AppConfig;

/**
 * The signed-in user's token, sent as the User-Token header. It is the sso token that sign-in
 * keeps in the "personal_center" preferences; empty when nobody is signed in.
 */
public abstract class TokenStore {
    public static String getToken() {
        AppConfig.getInstance();
        return AppConfig.getSsoToken();
    }
}
