package playerror;

/** The app's own player error codes, apart from the codes of the player engines. */
public final class PlayerErrorCodes {
    /** Playing the source failed (or timed out); the player may try the next source. */
    public static final int PLAY_ERROR = 4001;

    private PlayerErrorCodes() {
    }
}
