package app.session;

import android.media.session.MediaSession;

import com.jaldavan.base.base.BaseApplication;

/**
 * The app's one media session, so the system's media controls can see the app's playback.
 */
public final class MediaSessionHelper {
    public static MediaSession session;

    private MediaSessionHelper() {
    }

    /** Creates the session on the application once and makes it active; later calls keep it. */
    public static void setup() {
        if (session != null) {
            return;
        }
        BaseApplication application = BaseApplication.getInstance();
        session = new MediaSession(application, application.getPackageName());
        session.setActive(true);
    }
}
