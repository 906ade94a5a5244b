package feature;

import android.content.Context;

import com.jaldavan.common.global.AppFeature;

/**
 * The feature switches of AppFeature. Each is on unless the "settings" preferences hold
 * feature_<NAME> = false, so a build or a test can turn one off without code.
 */
public class FeatureUtils {
    protected FeatureUtils() {
    }

    public static boolean isFeatureEnabled(Context context, AppFeature feature) {
        if (context == null) {
            return true;
        }
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("feature_" + feature.name(), true);
    }
}
