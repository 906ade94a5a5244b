package album;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Behaviour reports (show, click, share, comment) for the recommendation service. No such service
 * is reachable here, so each report is only written to the log.
 */
public final class TrackingReporter {
    private static final String TAG = "TrackingReporter";

    private TrackingReporter() {
    }

    public static void report(Context context, String traceId, String traceInfo, String itemId, String itemType,
                              Map<String, String> extras, Object behaviour, String value, String moduleId, String sceneId) {
        Log.d(TAG, behaviour + " " + itemType + " " + itemId + " trace=" + traceId + " scene=" + sceneId
                + " module=" + moduleId + " value=" + value + " " + extras);
    }

    public static void reportBehavior(Context context, String traceId, String traceInfo, String itemId, String itemType,
                                      Map<String, String> extras, Object behaviour, String value, String moduleId, String sceneId) {
        report(context, traceId, traceInfo, itemId, itemType, extras, behaviour, value, moduleId, sceneId);
    }
}
