package com.jaldavan.arplayer;

import android.app.Activity;
import android.view.MotionEvent;

import com.jaldavan.arplayer.glasses.GlassesHelper;

/**
 * Duplex display delegate that forwards to {@link ThreeDDuplexSpike}.
 */
public class DuplexDelegateImpl {

    /** Whether this activity should use dual-display mode. */
    public boolean isActive() {
        // Dual-display mode depends only on the spike's static host check, so every instance of
        // this class answers the same.
        return ThreeDDuplexSpike.isDuplexHost();
    }

    /** Attach duplex infrastructure. */
    public void attach(Activity activity) {
        ThreeDDuplexSpike.attach(activity);
    }

    /** Detach duplex infrastructure. */
    public void detach(Activity activity) {
        ThreeDDuplexSpike.detach(activity);
    }

    /** Remap a touch {@link MotionEvent}. */
    public MotionEvent remapTouch(Activity activity, MotionEvent event) {
        return ThreeDDuplexSpike.remapTouch(activity, event);
    }

    /** Remap a hover {@link MotionEvent}. */
    public MotionEvent remapHover(Activity activity, MotionEvent event) {
        return ThreeDDuplexSpike.remapHover(activity, event);
    }

    /** Whether this device is the glasses host device. */
    public boolean isHostLandscape() {
        // This reports the glasses-host check, not the screen orientation; nothing here reads
        // rotation.
        return GlassesHelper.getInstance().isGlassesHostDevice();
    }
}
