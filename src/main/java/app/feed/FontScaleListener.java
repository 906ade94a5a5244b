/*
 * Keeps CursorUtils.instance.scaledDensity in step with the given DisplayMetrics by copying the
 * metrics' current scaledDensity on configuration changes; low-memory calls are ignored.
 */
package app.feed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import app.util.CursorUtils;

public final class FontScaleListener implements ComponentCallbacks {
    public final DisplayMetrics metrics;

    @Override
    public final void onLowMemory() {
    }

    public FontScaleListener(DisplayMetrics displayMetrics) {
        this.metrics = displayMetrics;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // A null configuration, or a font scale of zero or below, leaves the stored density
        // unchanged.
        if (configuration != null) {
            float f10 = configuration.fontScale;
            if (f10 > 0.0f) {
                float f11 = this.metrics.scaledDensity;
                CursorUtils.instance.scaledDensity = f11;
            }
        }
    }
}
