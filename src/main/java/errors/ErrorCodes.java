package errors;

import android.media.MediaPlayer;

/** Error codes the players hand to the video view's onError. */
public final class ErrorCodes {
    /** A network or file read failure, MediaPlayer's IO error. */
    public static final int NETWORK_ERROR = MediaPlayer.MEDIA_ERROR_IO;

    private ErrorCodes() {
    }
}
