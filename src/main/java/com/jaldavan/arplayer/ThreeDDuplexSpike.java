package com.jaldavan.arplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plain stand-in for the dual-display ("duplex") mode of the AR glasses, where a glasses host
 * device shows each screen twice, side by side, and maps touches back onto the one real screen.
 * That needs the glasses' own display hardware, which is not here: no device is a duplex host,
 * so screens are left as they are and touches are not remapped (null: "use the event as is").
 */
public final class ThreeDDuplexSpike {

    private ThreeDDuplexSpike() {
    }

    public static boolean isDuplexHost() {
        return false;
    }

    public static void attach(Activity activity) {
    }

    public static void detach(Activity activity) {
    }

    public static MotionEvent remapTouch(Activity activity, MotionEvent event) {
        return null;
    }

    public static MotionEvent remapHover(Activity activity, MotionEvent event) {
        return null;
    }

    /** The second copy of a screen, drawn over the glasses half of the display. */
    public static final class Duplex {

        // The overlay shown, while the screen lives.
        private View overlay;

        public static void addOverlayBridge(Duplex duplex, View overlay) {
            duplex.overlay = overlay;
        }

        public void addOverlayIfAlive() {
        }
    }

    /** Draws a screen's copy from captures of the screen. */
    public static final class Renderer {

        private Bitmap lastFrame;

        public static void captureBridge(Renderer renderer, Activity activity) {
        }

        /** A finished capture (result as PixelCopy reports it); a successful one is kept. */
        public static void captureFinishBridge(Renderer renderer, Bitmap bitmap, Activity activity, int result) {
            if (result == android.view.PixelCopy.SUCCESS) {
                renderer.lastFrame = bitmap;
            }
        }
    }
}
