package player;

import playerror.PlayerErrorCodes;

/** Player error codes that the video view acts on. */
public final class PlayErrors {
    /** A failed play after which the next source is tried: the engines' play error. */
    public static final int ERROR_TRY_NEXT = PlayerErrorCodes.PLAY_ERROR;

    private PlayErrors() {
    }
}
