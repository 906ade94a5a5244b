package com.jaldavan.arplayer;

import android.view.Surface;

/**
 * Host API for the glasses video view: renderer lifecycle, idle/active visibility, presentation state.
 */
public interface IArGlassesVideoHost {

    interface OnRendererSurfaceReadyListener {
        /**
         * Per setOnRendererSurfaceReadyListener, this covers the Surface becoming available and
         * being removed, so implementations must handle both transitions.
         */
        void onRendererSurfaceReady(Surface surface);
    }

    /**
     * Register the host to notify when the playback renderer Surface is available or removed.
     */
    void setOnRendererSurfaceReadyListener(OnRendererSurfaceReadyListener listener);

    /** Stop/release the renderer if active. */
    void releaseRenderer();

    /** Make sure the renderer is started. */
    void ensureRendererStarted();

    /** Switch to the idle screen. */
    void onVideoIdle();

    /** Switch to the player screen. */
    void onVideoActive();

    /** Apply current library/playing state to visibility. */
    void refreshDisplayMode();

    /** Video size or 3D format changed. */
    void onVideoFormatChanged(int width, int height, ThreeDFormat format);

    /** Loading overlay with percent. */
    void showLoadingProgress(int percent);

    /** Seek feedback overlay. */
    void showSeekProgress(long currentMs, long totalMs);

    /** Subtitle line. */
    void setSubtitleText(CharSequence text);

    /** Buffering spinner visibility. */
    void setBufferingIndicatorVisible(boolean visible);

    /**
     * Lets callers read the current renderer Surface directly instead of waiting for the listener
     * callback.
     */
    Surface getRendererSurface();
}
