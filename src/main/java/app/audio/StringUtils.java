package app.audio;

import account.TokenStore;

/**
 * Text helpers shared across the app.
 */
public abstract class StringUtils {

    /** The parts' texts joined in order; a null part reads "null", as string concatenation does. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Builds a message from its parts, in order. */
    public static String format(Object... parts) {
        return concat(parts);
    }

    /** The signed-in user's token for the User-Token header; empty when nobody is signed in. */
    public static String getUserToken() {
        return TokenStore.getToken();
    }
}
