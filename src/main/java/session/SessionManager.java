package session;

import android.text.TextUtils;

import app.media.AppConfig;
import token.TokenStore;

/** Loads the signed-in user's session for requests that send its token. */
public final class SessionManager {

    private SessionManager() {
    }

    /** Reads the saved token into TokenStore (null when no user is signed in). */
    public static void init() {
        String saved = AppConfig.getSsoToken();
        TokenStore.token = TextUtils.isEmpty(saved) ? null : saved;
    }
}
