package ads;

import android.util.Log;

/**
 * Preloads an ad slot. The ad service is not part of this build, so nothing is fetched and no ad
 * will show; the request is only logged.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void preload(String positionId) {
        Log.d("AdLoader", "preload skipped, no ad service: " + positionId);
    }
}
